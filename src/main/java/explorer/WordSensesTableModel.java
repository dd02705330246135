package explorer;

import de.tuebingen.uni.sfs.germanet.api.LexRel;
import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.Synset;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Klasse fuer das TabellenModel zur Darstellung von Word Senses
 * 
 *
 */

public class WordSensesTableModel extends AbstractTableModel {
	
	/**
	 * Aufzaehlung fuer Spaltennamen. Die einzelnen Namen definieren die Namen, 
	 * Nummern und Typen fuer die Spalten der JTable in der Klasse WordSensesTableModel
	 *  
	 * 
	 */
	public enum ColumnNames {
		/**
		 * Declared as Character although getValueAt returns a WordCategory; the renderer formats
		 * Character columns with Utils.posToString.
		 */
		PART_OF_SPEECH	("POS",			Character.class,40),
		/**
		 * The second string is the shortName, readable through getShortName; the column header uses
		 * only name.
		 */
		WORD_SENSE		("WordSense",	"Sense",		LexUnit.class, 100),
		SYNSET			("Synset", 		Synset.class, 	300),
		/**
		 * ArrayList columns are drawn by the renderer's list branch, which joins LexUnit entries
		 * with commas.
		 */
		ANTONYMS		("Antonyms",	"Anto", 		ArrayList.class,100),
		PARTICIPLE		("Participle",	"Parti", 		ArrayList.class),
		PERTONYM		("Pertonym",	"Perto", 		ArrayList.class),
		ARTIFICIAL 		("Artificial",	"Artif", 		Boolean.class, 	25),
		PROPER_NAME		("Name",		"Name",			Boolean.class, 	25),
		STYLE			("Style", 		Boolean.class,	25);
		
		/**
		 * String fuer den Namen der Spalte
		 */
		private final String name;
		
		/**
		 * String fuer den Kurznamen der Spalte
		 */
		private final String shortName;
		
		/**
		 * Klassenobjekt das den Spaltentyp (Klasse) festlegt
		 */
		private final Class columnClass;
		
		/**
		 * int, das die Breite der Spalte festlegt
		 */
		private final int columnWidth;

		/**
		 * int, das die Default Breite der Spalte festlegt
		 */
		private final int DEFAULT_COLUMN_SIZE=50;

		/**
		 * Konstruktor fuer einen Spaltenname. Legt name, columnClass, columnWidth, shortName fest.
		 * @param name Name der Spalte
		 * @param shortName Kurzname der Spalte
		 * @param columnClass Klasse die in dieser Spalte auftritt
		 * @param columnWidth Breite der Spalte definieren
		 */
		 ColumnNames(String name, String shortName, Class columnClass,int columnWidth){
			this.name = name;
			this.shortName = shortName;
			this.columnClass = columnClass;
			this.columnWidth=columnWidth;
		}

		

		/**
		 * Konstruktor der die default columnWidth nimmt
		 * @param name Name der Spalte
		 * @param shortName Kurzname der Spalte
		 * @param columnClass Klasse die in dieser Spalte auftritt
		 */
		 ColumnNames(String name, String shortName, Class columnClass){
			this.name = name;
			this.shortName = shortName;
			this.columnClass = columnClass;
			// DEFAULT_COLUMN_SIZE is a constant instance field, so it can be read here. Each
			// constructor assigns all four final fields itself.
			this.columnWidth=DEFAULT_COLUMN_SIZE;
		}
		
		
		/**
		 * Konstruktor fuer einen Spaltenname. Legt name, columnClass, columnWidth, shortName fest.
		 * @param name Name der Spalte
		 * @param columnClass Klasse die in dieser Spalte auftritt
		 * @param columnWidth Breite der Spalte definieren
		 */
		 ColumnNames(String name, Class columnClass, int columnWidth){
			this.name = name;
			this.shortName = name;
			this.columnClass = columnClass;
			this.columnWidth=columnWidth;
		}
		
		/**
		 * Konstruktor der die default columnWidth nimmt
		 * @param name Name der Spalte
		 * @param columnClass Klasse die in dieser Spalte auftritt
		 */
		 ColumnNames(String name, Class columnClass){
			this.name = name;
			this.shortName = name;
			this.columnClass = columnClass;
			this.columnWidth=DEFAULT_COLUMN_SIZE;
		}
		

		
		/**
		 * Konstruktor wird bei der Deklaration eines Spaltenobjektes aufgerufen
		 * @param columnClass
		 */
		 ColumnNames(Class columnClass){
			// toString() returns the constant name here, since the enum name is set before this
			// body runs.
			this.name = toString();
			this.shortName = toString();
			this.columnClass = columnClass;
			this.columnWidth=DEFAULT_COLUMN_SIZE;
		}
		 
			/**
			 * Konstruktor wird bei der Deklaration eines Spaltenobjektes aufgerufen
			 * @param columnClass Spaltentyp
			 * @param columnWidth Breite der Spalte definieren
			 */
		 ColumnNames(Class columnClass,int columnWidth){
				this.name = toString();
				this.shortName = toString();
				this.columnClass = columnClass;
				this.columnWidth=columnWidth;
			}
		
		/**
		 * Getter fuer den Namen der Spalte
		 * @return Name der Spalte
		 */
		String getName(){
			return name;
		}
		
		/**
		 * Getter fuer den Kurznamen der Spalte
		 * @return Kurzname
		 */
		String getShortName(){
			return shortName;
		}		
		
		/**
		 * Getter fuer Klasse fuer den Spaltentyp
		 * @return Klasse fuer den Spaltentyp
		 */
		Class getType(){
			return columnClass;
		}
		
		/**
		 * Getter fuer Spaltenbreite
		 * @return Spaltenbreite
		 */
		public int getColumnWidth() 
		{
			return columnWidth;
		}
	} // Ende Aufzaehlung Namen der Spalten
	
	
	/**
	 * GUIFrame Objekt
	 * 
	 * @see GuiFrame
	 */
	private GuiFrame guiFrame;	
	
	
	/**
	 * Konstruktor zum Anlegen eines WordSenseModelles 
	 * @param guiFrame
	 */
	public WordSensesTableModel(GuiFrame guiFrame){
		this.guiFrame = guiFrame;
	}

	/**
	 * Gibt die Anzahl der Zeilen im TabellenModel zurueck
	 * @return Anzahl der Zeilen
	 */
	@Override
	public int getRowCount() {
		// Rows are not cached: the size is read from the frame's current list on every call, so
		// the table reflects a new list once it is told to refresh.
		return guiFrame.getCurrentWordSensesList().size();
	}

	
	/**
	 * Gibt die Anzahl der Spalten im TabellenModel zurueck
	 * @return Anzahl der Spalten
	 */
	@Override
	public int getColumnCount() {
		return ColumnNames.values().length;
	}

	/**
	 * Gibt den Namen der angegebenen Spalte zurueck
	 * @param column gibt den Spaltenindex an
	 * @return String der Typbezeichnung
	 */
	@Override
	public String getColumnName(int column) {
		return ColumnNames.values()[column].getName();
	}
	
	/**
	 * Gibt den Typ (Klasse) der angegebenen Spalte zurueck
	 * @param columnIndex gibt den Spaltenindex an
	 * @return Klasse des Spalteninhalts
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return ColumnNames.values()[columnIndex].getType();
	}


	
	/**
	 * Gibt den Inhalt eines Zelleneintrags in der Tabelle zurueck 
	 *  
	 * @param rowIndex
	 * @param colIndex
	 * 
	 * @return den geforderten Inhalt einer Zelle der WordSenses
	 */
	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		// rowIndex must be valid for the list at the time of the call, and the list's elements
		// must be LexUnit objects.
		LexUnit ws = (LexUnit) guiFrame.getCurrentWordSensesList().get(rowIndex);
		
		// The model column index selects the constant by declaration order, so reordering
		// ColumnNames reorders the columns.
		switch(ColumnNames.values()[colIndex]){
			case WORD_SENSE:
				return ws;
			case ANTONYMS:
				if (ws.getRelatedLexUnits(LexRel.has_antonym).isEmpty()) return null; // leere Zelle, Darstellung uebernimmt der Renderer
				return ws.getRelatedLexUnits(LexRel.has_antonym);
			case ARTIFICIAL:
				return ws.isArtificial();
			case PARTICIPLE:
				if (ws.getRelatedLexUnits(LexRel.has_participle).isEmpty()) return null;
				return ws.getRelatedLexUnits(LexRel.has_participle);
			case PART_OF_SPEECH:
				return ws.getWordCategory();
			case PERTONYM:
				if (ws.getRelatedLexUnits(LexRel.has_pertainym).isEmpty()) return null;
				return ws.getRelatedLexUnits(LexRel.has_pertainym);
			case PROPER_NAME:
				return ws.isNamedEntity();
			case STYLE:
				return ws.isStyleMarking();
			case SYNSET:
				return ws.getSynset();
				
			// Only reached for a constant added without a case here; the message then becomes the
			// cell text.
			default:
				return "Fehler: Spalte in WordSensesTableModel unbekannt";
		}
	}
}
