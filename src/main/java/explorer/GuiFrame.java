package explorer;

import de.tuebingen.uni.sfs.germanet.api.GermaNet;
import de.tuebingen.uni.sfs.germanet.api.LexUnit;
import de.tuebingen.uni.sfs.germanet.api.WordCategory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Hauptfenster des GermaNet-Explorers: oben die Bedienleiste, darunter die
 * Karteireiter mit den Tabellen ueber dem Ausgabebereich, unten die Statuszeile
 *
 */
public class GuiFrame extends JFrame {
	/** Bytes je MB fuer die Speicheranzeige */
	private final static long MB = 1024 * 1024;

	/** Germanet-Objekt, s. Germanet-API; null, solange nichts geladen ist */
	private GermaNet gno;

	/** WordSenses der aktuellen Wortsuche */
	private List<LexUnit> currentWordSensesList = new ArrayList<LexUnit>();

	/** Eingabefeld fuer die Wortsuche */
	JTextField wordField = new JTextField(20);

	/** Knopf, der die Wortsuche startet */
	JButton searchButton = new JButton("Suchen");

	/** Umschalter: nur Worte oder Worte mit Sensenummer */
	JCheckBox minimalCheckBox = new JCheckBox("nur Worte");

	/** Knopf fuer die Speicheranzeige in der Statuszeile */
	JButton memoryButton = new JButton("Speicher");

	/** Tabellenmodell der Wortsuche */
	private WordSensesTableModel wordSensesTableModel = new WordSensesTableModel(this);

	/** Tabelle mit den WordSenses der aktuellen Wortsuche */
	JTable wordSensesTable = createTable(wordSensesTableModel);

	/** Karteireiter fuer die Tabellen */
	JTabbedPane tabbedPane = new JTabbedPane();

	/** Ausgabebereich, in den die Konsolenausgaben gespiegelt werden */
	JTextArea outputArea = new JTextArea(8, 80);

	/** Statuszeile unten im Fenster */
	JLabel statusLine = new JLabel(" ");

	/**
	 * Baut das Fenster auf und zeigt es an
	 */
	public GuiFrame() {
		super(Main.TITLE + " " + Main.VERSION);
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		wordField.addActionListener(e -> search());
		searchButton.addActionListener(e -> search());
		minimalCheckBox.addActionListener(e -> {
			// The word-only setting lives globally in Utils, not in any model. Repainting the
			// frame redraws every table, so all tabs switch at once.
			Utils.setMinimalString(minimalCheckBox.isSelected());
			repaint();
		});
		// Integer division truncates, so anything under 1 MB shows as 0.
		memoryButton.addActionListener(e -> setStatusLine("Speicher: belegt "
				+ Utils.getUsedMemory() / MB + " MB, reserviert " + Utils.getCommitedMemory() / MB
				+ " MB, maximal " + Utils.getMaxMemory() / MB + " MB"));
		JPanel topBar = new JPanel(new FlowLayout(FlowLayout.LEFT)); // Bedienleiste
		topBar.add(wordField);
		topBar.add(searchButton);
		topBar.add(minimalCheckBox);
		topBar.add(memoryButton);

		// Assumes the order of ColumnNames matches the model's column indices, because each enum's
		// ordinal is used directly as the column number.
		for (WordSensesTableModel.ColumnNames column : WordSensesTableModel.ColumnNames.values())
			wordSensesTable.getColumnModel().getColumn(column.ordinal())
					.setPreferredWidth(column.getColumnWidth());
		tabbedPane.addTab("Wortsuche", new JScrollPane(wordSensesTable));

		outputArea.setEditable(false);
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				tabbedPane, new JScrollPane(outputArea));
		// The tables get 80 percent of any extra height, and the output area gets the rest.
		splitPane.setResizeWeight(0.8);

		add(topBar, BorderLayout.NORTH);
		add(splitPane, BorderLayout.CENTER);
		add(statusLine, BorderLayout.SOUTH);
		setSize(1000, 700);
		// Shown only after all components are added and the size is set.
		setVisible(true);
	}

	/**
	 * Legt eine Tabelle an, deren Zellen ColorTableCellRenderer darstellt
	 * @param model Tabellenmodell
	 * @return neue Tabelle
	 */
	private JTable createTable(TableModel model) {
		JTable table = new JTable(model);
		// Applies to every column whose class has no more specific default renderer.
		table.setDefaultRenderer(Object.class, new ColorTableCellRenderer());
		return table;
	}

	/**
	 * Sucht die WordSenses zum eingegebenen Wort; ohne GermaNet-Objekt geschieht nichts
	 */
	private void search() {
		// With no data loaded, the previous list stays as it is. Before the first search it is
		// empty.
		if (gno == null) return;
		currentWordSensesList = gno.getLexUnits(wordField.getText());
		// The list reference was replaced, so the table must re-read its row count and cells.
		// Otherwise it keeps showing the old rows.
		wordSensesTableModel.fireTableDataChanged();
	}

	/**
	 * Getter fuer den Ausgabebereich
	 * @return Textbereich fuer die Konsolenausgaben
	 */
	public JTextArea getOutputArea() {
		return outputArea;
	}

	/**
	 * Setzt den Text der Statuszeile
	 * @param text anzuzeigender Text
	 */
	public void setStatusLine(String text) {
		statusLine.setText(text);
	}

	/**
	 * Uebernimmt das geladene GermaNet-Objekt
	 * @param gno GermaNet-Objekt oder null, wenn nichts geladen wurde
	 */
	public void establishGermaNetObject(GermaNet gno) {
		// The field is set before the null check, so getGno returns null after a failed load.
		this.gno = gno;
		// A null object leaves only the word-search tab in place.
		if (gno == null) return;
		// je Wortart ein Karteireiter mit allen WordSenses dieser Wortart
		for (WordCategory pos : WordCategory.values()) {
			JTable table = createTable(new AllWordSensesTableModel(this, pos));
			for (AllWordSensesTableModel.ColumnNames column : AllWordSensesTableModel.ColumnNames.values())
				table.getColumnModel().getColumn(column.ordinal())
						.setPreferredWidth(column.getColumnWidth());
			// Tooltip der Spaltenueberschrift aus ColumnNames.getTooltip()
			table.setTableHeader(new JTableHeader(table.getColumnModel()) {
				@Override
				public String getToolTipText(MouseEvent e) {
					// columnAtPoint gives -1 when the pointer is past the last column, and null
					// then means no tooltip is shown.
					int column = columnAtPoint(e.getPoint());
					if (column < 0) return null;
					// The view column is mapped back to its model index, so the tooltip stays with
					// its column even after the user drags columns into a new order.
					return AllWordSensesTableModel.ColumnNames.values()[
							getColumnModel().getColumn(column).getModelIndex()].getTooltip();
				}
			});
			tabbedPane.addTab(Utils.posToString(pos), new JScrollPane(table));
		}
	}

	/**
	 * Getter fuer das GermaNet-Objekt
	 * @return GermaNet-Objekt oder null
	 */
	public GermaNet getGno() {
		return gno;
	}

	/**
	 * Getter fuer die WordSenses der aktuellen Wortsuche
	 * @return Liste der LexUnits, leer vor der ersten Suche
	 */
	public List<LexUnit> getCurrentWordSensesList() {
		return currentWordSensesList;
	}
}
