/*
 * Draws the explorer's table cells as colored text. The default renderer first sets up the label,
 * then colors are reset for the selection state. Text and foreground are then chosen by the column
 * class the table reports (Synset, ArrayList, LexUnit or Character). Last, a tooltip is set only
 * when the text does not fit the column. The branches therefore have to match the classes the
 * table models declare for their columns.
 */
package explorer;

import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.Synset;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Farbige Darstellung von WordSenses und Synsets
 * @see DefaultTableCellRenderer
 * 
 */
public class ColorTableCellRenderer extends DefaultTableCellRenderer {
	private final static Color LILA		= new Color(128,0,128);
	private final static Color DLILA	= new Color(64, 0, 64);
	private final static Color DBLAU	= new Color(0, 0, 128);
	private final static Color DROT		= new Color(128, 0, 0);
	private final static Color DGRUEN	= new Color(0, 128, 0);
	
	public final static Color WS_COLOR 		= LILA;
	public final static Color SS_COLOR 		= DBLAU; 
	/**
	 * List columns reuse the single-item colors, so a list cell is colored like its element type.
	 */
	public final static Color WSLIST_COLOR 	= WS_COLOR;
	public final static Color SSLIST_COLOR 	= SS_COLOR;	

	/**
	 *  (non-Javadoc) 
	 *  
	 * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Component getTableCellRendererComponent(JTable table, 
										    Object value, 
										    boolean isSelected, 
										    boolean hasFocus, 
										    int row, 
										    int column) 
	{
		// The superclass sets the text from value.toString(), or empty for null; the branches
		// below overwrite it where a special format applies.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
		
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			// One component is reused for every cell, and the colors set for an earlier cell would
			// otherwise carry over to this one.
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}

		/* 
		 * die Darstellung richtet sich nach der Klasse der jeweiligen Spalte,
		 * die ueber table.getColumnClass(..) abgefragt wird
		 */
		if(table.getColumnClass(column) == Synset.class){
			if (!isSelected) setForeground(SS_COLOR);
			if (value != null){
				setText(Utils.synsetToString((Synset) value));
			}				
		}else if (table.getColumnClass(column) == ArrayList.class){
			// A null or empty list keeps the superclass text. Only the first element's class is
			// checked, so mixed lists are formatted by that first element.
			ArrayList list = (ArrayList) table.getValueAt(row, column);
			if (list !=null && list.size() > 0) {
				if (list.get(0).getClass() == LexUnit.class ){
					if (!isSelected) setForeground(WSLIST_COLOR);
					setText(Utils.wordSenseListToString(list));
				} else if (list.get(0).getClass() == Synset.class) {
					if (!isSelected) setForeground(SSLIST_COLOR);
				
					if (list.size()==1){
						setText(Utils.synsetToString( (Synset) list.get(0)));
					}else{
						String listString = "";
						// Each synset is bracketed and followed by a comma. For two synsets "a|b"
						// and "c" this builds "[a|b],[c],", and the next line trims it to
						// "[a|b],[c]".
						for (Object ss : list) listString += "["+Utils.synsetToString((Synset) ss)+"],";
						listString = listString.substring(0, listString.length()-1);
						setText(listString);
					}
				}
			}		
		}else if(table.getColumnClass(column) == LexUnit.class){
			if (!isSelected) setForeground(WS_COLOR);
			if (value != null && value !=""){
				if (value.getClass() == ArrayList.class){
					if(((ArrayList)value).size() >= 1){
						// Only the first unit of a list is shown in the cell; the tooltip below
						// lists all of them.
						setText(Utils.wordSenseToString((LexUnit)((ArrayList)value).get(0)));
					}
				} else {
					setText(Utils.wordSenseToString((LexUnit)value));
				}
			}
		} else if( (table.getColumnClass(column) == Character.class) && value != null) {
			// Columns declared as Character carry WordCategory values, which posToString turns
			// into labels like "Nomen".
			setText(Utils.posToString((WordCategory) value));
		}

		// The preferred width reflects the text just set. For example, a 100-pixel column showing
		// text that needs 140 gets a tooltip.
		if (value != null 
				&& table.getColumnModel().getColumn(column).getWidth() < getPreferredSize().width) {
			if (value instanceof ArrayList) {
				// Each list entry ends with an HTML line break, so the tooltip shows one entry per
				// line.
				String tip = "<html>";
				for (Object elem : (ArrayList) value) {
					if (elem instanceof Synset) {
						tip += Utils.synsetToString((Synset) elem) + "<br>";
					} else if (elem instanceof LexUnit) {
						tip += Utils.wordSenseToString((LexUnit) elem) + "<br>";
					} else {
						tip += elem.toString() + "<br>";
					}
				}
				tip += "</html>";
				setToolTipText(tip);
			} else if (value instanceof Synset) {
				setToolTipText(Utils.synsetToString((Synset) value));
			} else if (value instanceof LexUnit) {
				setToolTipText(Utils.wordSenseToString((LexUnit) value));
			} else {
				setToolTipText(value.toString());
			}
		} else {
			// The tooltip is cleared so that one from an earlier cell does not stay on the reused
			// component.
			setToolTipText(null);
		}
		return this;
	}	
}
