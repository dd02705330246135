package explorer;

import de.tuebingen.uni.sfs.germanet.api.LexRel;
import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.Synset;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Klasse fuer das Tabellenmodell zur Darstellung aller Senses in einer Wortart
 * @see JTable
 * @see AbstractTableModel
 * 
 */
public class AllWordSensesTableModel extends AbstractTableModel {
	
	/**
	 * Aufzaehlung fuer Spaltennamen. Die einzelnen Namen definieren die Namen, 
	 * Nummern und Typen fuer die Spalten der JTable in der Klasse AllWordSensesTableModel
	 *  
	 */
	public enum ColumnNames{ 
		
		// Deklaration der Aufzaehlungselemente mit Angabe der Klasse, die das Element darstellt
		SENSE(			"Senses",		"Anzahl der WordSenses",			Integer.class,	50),
		/**
		 * This constant and those below use the shorter constructors, so the tooltip equals the
		 * column name, and a constant without a width gets DEFAULT_COLUMN_SIZE (50).
		 */
		WORD_SENSE(		"WordSense",								LexUnit.class, 	100),
		SYNSET(			"Synset", 									Synset.class, 	200),
		ANTONYMS(		"Antonyms", 								ArrayList.class),
		/**
		 * PARTICIPLE_OF and PERTONYM are declared as LexUnit although getValueAt returns the list
		 * of related units; the renderer's LexUnit branch then shows only the first element of
		 * such a list.
		 */
		PARTICIPLE_OF(	"Participle", 								LexUnit.class),
		PERTONYM(		"Pertonym",									LexUnit.class),
		ARTIFICIAL(		"Artificial",								Boolean.class,	60),
		PROPER_NAME(	"Name",										Boolean.class, 	50),
		STYLE(			"Style",									Boolean.class,	40);
		
		/** 
		 * Name, der ueber der Spalte erscheint
		 */
		private String name;
		
		/**
		 * Tooltip, der zu der Spalte angezeigt werden soll
		 */
		private String tooltip;
		
		/**
		 *  Klasse des Feldes, beispielsweise Synset, Wordsence oder Integer
		 */
		private Class columnClass;
		
		/**
		 *  Breite der Spalte
		 */
		private int columnWidth;
		
		/** 
		 * konstantes Feld, beschreibt die PrefferedColumnSize der TableModels 50
		 */
		private static final int DEFAULT_COLUMN_SIZE=50;

		/**
		 * Konstruktor fuer einen Spaltenname. Legt name, tooltip, columnClass, columnWidth fest.
		 * @param name Name der Spalte
		 * @param tooltip Tooltip fuer Spaltenueberschrift
		 * @param columnClass Klasse die in dieser Spalte auftritt
		 * @param columnWidth Breite der Spalte definieren
		 */
		 ColumnNames(String name, String tooltip, Class columnClass,int columnWidth){
			this.name = name;
			this.tooltip = tooltip;
			this.columnClass = columnClass;
			this.columnWidth=columnWidth;
		}
		
		 
		/**
		 * Konstruktor bei dem der Tooltipp automatisch angelegt wird
		 * @param name Name der Spalte
		 * @param columnClass Klasse die in dieser Spalte auftritt
		 * @param columnWidth Breite der Spalte definieren
		 */
		 ColumnNames(String name, Class columnClass,int columnWidth){
			this(name, name, columnClass, columnWidth);
		}
		
		/**
		 * Konstruktor mit eigenem Tooltip, bei dem die columnWidth Default ist
		 * @param name Name der Spalte
		 * @param tooltip Tooltip fuer Spaltenueberschrift
		 * @param columnClass Klasse die in dieser Spalte auftritt
		 */
		 ColumnNames(String name, String tooltip, Class columnClass){
			// DEFAULT_COLUMN_SIZE can be read in an enum constructor only because it is a
			// compile-time constant; making it a computed value would stop this from compiling.
			this(name, tooltip, columnClass, DEFAULT_COLUMN_SIZE);
		}		
		
		/**
		 * Konstruktor bei dem der Tooltip gleich dem Namen ist und bei dem die columnWidth Default ist
		 * @param name Name der Spalte
		 * @param columnClass Klasse die in dieser Spalte auftritt
		 */
		 ColumnNames(String name, Class columnClass){
			this(name, name, columnClass, DEFAULT_COLUMN_SIZE);
		}		
		
		 /**
		  * Konstruktor, bei dem Name und Tooltip aus dem Namen des Aufzaehlungselements
		  * (toString()) gebildet werden
		  * @param columnClass
		  * @param columnWidth
		  */
		 ColumnNames(Class columnClass,int columnWidth){
			// The enum constant's name is already set when this body runs, so toString() yields
			// the constant name, e.g. SENSE.
			name = toString();
			tooltip = toString();
			this.columnClass = columnClass;
			this.columnWidth=columnWidth;
		}
		
		/**
		 * Konstruktor der die default columnWidth nimmt
		 * @param columnClass
		 */
		 ColumnNames(Class columnClass){
			this(columnClass,DEFAULT_COLUMN_SIZE);
		}		
		
		/**
		 * Getter fuer Namen der Spalte
		 * @return name
		 */
		String getName(){
			return name;
		}
		
		/**
		 * Getter fuer die Klasse der Spalte
		 * @return Klasse die die Spalte darstellt
		 */
		Class getType(){
			return columnClass;
		}
		
		/**
		 * Getter fuer die Spaltenbreite
		 * @return Breite der Spalte
		 */
		public int getColumnWidth() 
		{
			return columnWidth;
		}	
		
		/**
		 * Getter fuer den Tooltipp der Spalte
		 * @return die hinterlegte Tooltipp zur Spalte
		 */
		public String getTooltip() {
			return tooltip;
		}
	}
	
	/**
	 * globales GUIFrame Objekt
	 */
	private GuiFrame guiFrame;
	
	/**
	 * globales POS Objekt
	 */
	private WordCategory pos;
	
	/**
	 * globales Array aus allen Wortsinnen der Wortart
	 */
	private Object[] allWordSenses;
	
	/**
	 * Konstruktor zum Anlegen eines allWordSense Tabellenmodelles 
	 * @param guiFrame
	 * @param pos
	 */
	public AllWordSensesTableModel(GuiFrame guiFrame, WordCategory pos){
		this.guiFrame = guiFrame;
		this.pos = pos;
		// The lex units of this word category are copied into an array once, so the rows stay
		// fixed for the life of this model. Every element must be a LexUnit for the cast in
		// getValueAt.
		allWordSenses = this.guiFrame.getGno().getLexUnits(this.pos).toArray();	
	}

	/**
	 * Ermittelt die Anzahl der Zeilen im TabellenModel
	 * @return Anzahl der Zeilen
	 */
	@Override
	public int getRowCount() {
		return allWordSenses.length;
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
	 * Gibt den Namen, beziehungsweise die Bezeichnung der angegebenen Spalte zurueck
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
	 * @return den geforderten Inhalt einer Zelle der AllWordsenses
	 */
	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		
		LexUnit ws = (LexUnit) allWordSenses[rowIndex];
		
		// The model column index selects the constant by declaration order, so reordering
		// ColumnNames reorders the table columns.
		switch(ColumnNames.values()[colIndex]){
			case SENSE: 
				ArrayList<LexUnit> wsList= new ArrayList<LexUnit>();
				// Counts the lex units that share this unit's orthographic form and belong to the
				// same word category; e.g. a form with three units, two of them in pos, gives 2.
				for(int i=0; i < this.guiFrame.getGno().getLexUnits(ws.getOrthForm()).size(); i++){
					if( this.guiFrame.getGno().getLexUnits(ws.getOrthForm()).get(i).inWordCategory(pos)){
						wsList.add(this.guiFrame.getGno().getLexUnits(ws.getOrthForm()).get(i));
					}
				}
				return (wsList!=null) ? wsList.size() : 0;
			case WORD_SENSE:
				return ws;
			case SYNSET:
				return ws.getSynset();
			case ANTONYMS:
				// An empty relation becomes null, so the cell stays blank and the renderer clears
				// the tooltip.
				if (ws.getRelatedLexUnits(LexRel.has_antonym).isEmpty()) return null;
				return ws.getRelatedLexUnits(LexRel.has_antonym);
			case ARTIFICIAL:
				return ws.isArtificial();
			case PARTICIPLE_OF:
				if (ws.getRelatedLexUnits(LexRel.has_participle).isEmpty()) return null;
				return ws.getRelatedLexUnits(LexRel.has_participle);
			case PERTONYM:
				if (ws.getRelatedLexUnits(LexRel.has_pertainym).isEmpty()) return null;
				return ws.getRelatedLexUnits(LexRel.has_pertainym);
			case PROPER_NAME:
				return ws.isNamedEntity();
			case STYLE:
				return ws.isStyleMarking();
			default:
				// Only reached for a constant added to ColumnNames without a case here; the
				// message then appears as the cell text.
				return "Fehler: Spalte in CompletePosTableModel unbekannt";
		}
	}
}
