package explorer;

import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.Synset;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Hilfsfunktionen (= Klassenmethoden) fuer GermaNet-Explorer
 *
 */
public abstract class Utils {
	/** 
	 * Trennzeichen fuer mehrere WortSenses innerhalb eines Synsets
	 */
	public final static String SYNSET_SEPARATOR="|";

	/** true := nur Worte; false := Worte mit Sensenummer */
	private static boolean minimalString=false;
	
	/** wird nur fuer die Speicheranzeige benoetigt */
	private static MemoryMXBean memBean = ManagementFactory.getMemoryMXBean();

	
	/**
	 * Aktiviert oder deaktivert das minimale Ausgabeformat
	 * 
	 * @param b true: minimales Ausgabeformat
	 */
	public static void setMinimalString(boolean b) {
		// The flag is static, so it changes the format of every later call in all tables; cells
		// already painted keep their text until they are redrawn.
		minimalString = b;
	}
	
	/**
	 * Gibt das Synset als String zurück, bei dem die Form der uebergebenen LexUnits 
	 * gemaess der Einstellung von setMinimalString genutzt werden
	 * 
	 * @param syn zu formatierendes Synset
	 * @return String bei dem die Darstellung der Senses sich nach den Ausgabeformat richtet 
	 */
	public static String synsetToString(Synset syn) {
		if (minimalString)
			return synsetToMinimalString(syn);
		else
			return synsetToCompactString(syn);
	}
	
	
	/**
	 * Gibt den uebergebenen Senses als String zurueck, bei dem die Form 
	 * gemaess der Einstellung von setMinimalString genutzt werden
	 * 
	 * @param ws zu formatierender Wortsinn
	 * @return String bei dem die Darstellung des Senses sich nach den Ausgabeformat richtet 
	 */
	public static String wordSenseToString(LexUnit ws) {
		if (minimalString)
			return wordSenseToMinimalString(ws);
		else
			return wordSenseToCompactString(ws);
	}

	/**
	 * Gibt das Synset als String aus, wobei die Wortsinne durch das 
	 * SYNSET_SEPARATOR getrennt werden 
	 * @see SYNSET_SEPARATOR
	 */
	public static String synsetToCompactString(Synset syn) {
		if (syn == null) return("<<kein Synset>>");
		
		List<LexUnit> wsList = syn.getLexUnits();
		// This guard is needed: with no units the loop adds nothing, and removing the last
		// separator would then throw.
		if ((wsList == null) || (wsList.size() == 0)) 
			return("<<leeres Synset>>");
		
		String str = "";
		
		// Yields e.g. "a(1)|b(2)". Removing one trailing character works only while
		// SYNSET_SEPARATOR is one character long.
		for (LexUnit ws : wsList) 
			str += ws.getOrthForm() + "(" + ws.getSense() + ")" + SYNSET_SEPARATOR;
		
		// Separator entfernen
		str = str.substring(0, str.length() - 1);
		return str;
	}
	
	
	/**
	 * Gibt das Synset als String aus, wobei die Wortsinne durch das 
	 * SYNSET_SEPARATOR getrennt werden
	 *  
	 * @see SYNSET_SEPARATOR
	 */
	public static String synsetToMinimalString(Synset syn) {
		if (syn == null) return("<<kein Synset>>");
		
		List<LexUnit> wsList = syn.getLexUnits();
		if ((wsList == null) || (wsList.size() == 0)) 
			return("<<leeres Synset>>");
		
		String str = "";
		
		// Yields e.g. "a|b"; the same one-character separator rule applies.
		for (LexUnit ws : wsList) 
			str += ws.getOrthForm() + SYNSET_SEPARATOR;
		
		// Separator entfernen
		str = str.substring(0, str.length() - 1);
		return str;
	}	


	/**
	 * Gibt den WordSense als String zurueck 
	 * @param ws WordSense
	 * @return WortSense als String
	 */
	/* Word mit Sense-Nummer */
	public static String wordSenseToCompactString(LexUnit ws) {
		if (ws == null) return("<<<kein WordSense>>>");
		
		return ws.getOrthForm() + "(" +	ws.getSense() +	")";
	}

	
	/**
	 * Gibt den WordSense als String zurueck (ohne Sensenummer)
	 * @param ws LexUnit
	 * @return String des WordSense ohne Senseindex
	 * 
	 * @see LexUnit
	 */
	/* Nur Wort */
	public static String wordSenseToMinimalString(LexUnit ws) {
		if (ws == null) return("<<<kein WordSense>>>");
		
		return ws.getOrthForm();
	}

	
	/**
	 * Erstellt String fuer einen mehrgliedrige Liste von WordSenese
	 * 
	 * @param wsList Liste mir WortSenses
	 * @return verbundener String aus allen WortSense Stringrepraesentationen
	 * 
	 * @see wordSenseToString
	 */
	public static String wordSenseListToString(ArrayList wsList) {
		String listString = "";

		// The list must not be empty: with zero elements the substring below gets end index -1 and
		// throws. Several elements give e.g. "a(1),b(2)".
		if (wsList.size()==1){
			listString = wordSenseToString((LexUnit) wsList.get(0));
		}else{
			for (Object ws : wsList) listString += wordSenseToString((LexUnit) ws)+",";
			listString = listString.substring(0, listString.length()-1);	
		}
		return listString;
	}
	
	
	/**
	 * Getter fuer den String zur Word Category
	 * @param c Wort Category
	 * @return String fuer WordCategory
	 * 
	 */
	public static String posToString(WordCategory c) {
		// c must not be null, since the fallback calls toString on it; other categories show their
		// enum name.
		if (c == WordCategory.nomen) {
			return("Nomen");
		} else if (c == WordCategory.verben) {
			return("Verb"); 
		} else if (c == WordCategory.adj) {
			return("Adj."); 
		} else {
			return  c.toString();
		}
	}

	
	/**
	 * Get the currently used amount of memory
	 * 
	 * @return Amount of memory in bytes
	 */
	public static long getUsedMemory() {
		return memBean.getHeapMemoryUsage().getUsed();
	}
	

	/**
	 * Get the amount of allocated memory
	 * 
	 * @return Amount of memory in bytes
	 */
	public static long getCommitedMemory() {
		return memBean.getHeapMemoryUsage().getCommitted();
	}
	

	/**
	 * Get the amount of maximum available memory
	 * 
	 * @return Amount of memory in bytes
	 */
	public static long getMaxMemory() {
		// Returns -1 when the JVM defines no heap maximum.
		return memBean.getHeapMemoryUsage().getMax();
	}
}
