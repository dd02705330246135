package explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests der Funktionen des GermaNet-Explorers, gestartet ueber Main.main mit den
 * Beispieldaten unter stubs/GermaNet
 *
 */
public class MainTest {
	/** das von Main.main geoeffnete Fenster */
	private static GuiFrame frame;

	/**
	 * Startet das Programm einmal fuer alle Tests
	 */
	@BeforeClass
	public static void startMain() {
		// Main.main opens the window itself, so the frame is found among all open frames. If
		// several GuiFrames exist, the last one found is used.
		Main.main(new String[] {"stubs/GermaNet"});
		for (Frame f : Frame.getFrames())
			if (f instanceof GuiFrame) frame = (GuiFrame) f;
	}

	/**
	 * Fenster offen, Ladeausgaben im Ausgabebereich, Daten geladen, Startmeldung
	 */
	@Test
	public void startAndLoad() throws Exception {
		assertNotNull(frame);
		assertTrue(frame.isShowing());
		String[] output = new String[1];
		// Swing state is read on the event thread. A one-element array carries the result out of
		// the lambda, because a lambda cannot assign a local variable.
		EventQueue.invokeAndWait(() -> output[0] = frame.getOutputArea().getText());
		assertTrue(output[0].contains("GermaNet API fertig initialisiert"));
		// This is the number of lex units in the stub data under stubs/GermaNet.
		assertEquals(12, frame.getGno().numLexUnits());
		assertTrue(frame.statusLine.getText().startsWith("GermaNet Explorer gestartet (Startzeit "));
	}

	/**
	 * Wortsuche ueber Eingabefeld, Enter und Suchen-Knopf
	 */
	@Test
	public void lookUpWord() throws Exception {
		JTable table = frame.wordSensesTable;
		EventQueue.invokeAndWait(() -> {
			frame.wordField.setText("Bank");
			// postActionEvent triggers the same action as pressing Enter in the field.
			frame.wordField.postActionEvent();
		});
		// invokeAndWait has returned, so the search has already finished on the event thread.
		assertEquals(2, table.getRowCount());
		assertEquals("Nomen", cellText(table, 0, 0));
		assertEquals("Bank(1)", cellText(table, 0, 1));
		assertEquals("Bank(2)", cellText(table, 1, 1));
		assertEquals("Bank(2)|Sitzbank(1)", cellText(table, 1, 2));

		search("warm");
		assertEquals("kalt(1)", cellText(table, 0, 3));

		search("Baum");
		assertEquals(0, table.getRowCount());
	}

	/**
	 * je Wortart eine Tabelle mit allen WordSenses, Anzahl der Senses und Relationen
	 */
	@Test
	public void browseWordCategory() throws Exception {
		JTable nouns = categoryTable("Nomen");
		assertEquals(6, nouns.getRowCount());
		int bank = row(nouns, "Bank(2)");
		// Column 0 holds the number of senses as a raw model value, not as rendered text.
		assertEquals(2, nouns.getValueAt(bank, 0));
		assertEquals("Bank(2)|Sitzbank(1)", cellText(nouns, bank, 2));
		assertEquals(1, nouns.getValueAt(row(nouns, "Essen(1)"), 0));

		JTable adjectives = categoryTable("Adj.");
		assertEquals("kalt(1)", cellText(adjectives, row(adjectives, "warm(1)"), 3));
		assertEquals("essen(1)", cellText(adjectives, row(adjectives, "gegessen(1)"), 4));

		JTableHeader header = nouns.getTableHeader();
		Rectangle senses = header.getHeaderRect(0);
		// The event is placed one pixel inside the header rectangle of column 0, so that column is
		// the one hit.
		assertEquals("Anzahl der WordSenses", header.getToolTipText(new MouseEvent(header,
				MouseEvent.MOUSE_MOVED, 0, 0, senses.x + 1, senses.y + 1, 0, false)));
	}

	/**
	 * der Umschalter "nur Worte" wechselt alle Tabellen zwischen Bank(1) und Bank
	 */
	@Test
	public void wordsOnly() throws Exception {
		JTable table = frame.wordSensesTable;
		search("Bank");
		// The first click turns word-only mode on. The second click turns it off again, so tests
		// that run afterwards in any order still see sense numbers such as Bank(1).
		EventQueue.invokeAndWait(() -> frame.minimalCheckBox.doClick());
		assertEquals("Bank", cellText(table, 1, 1));
		assertEquals("Bank|Sitzbank", cellText(table, 1, 2));
		JTable nouns = categoryTable("Nomen");
		assertEquals("Bank|Sitzbank", cellText(nouns, row(nouns, "Sitzbank"), 2));
		EventQueue.invokeAndWait(() -> frame.minimalCheckBox.doClick());
		assertEquals("Bank(1)", cellText(table, 0, 1));
	}

	/**
	 * der Knopf "Speicher" schreibt die drei Speicherwerte in die Statuszeile
	 */
	@Test
	public void memoryDisplay() throws Exception {
		EventQueue.invokeAndWait(() -> frame.memoryButton.doClick());
		assertTrue(frame.statusLine.getText(), frame.statusLine.getText()
				.matches("Speicher: belegt \\d+ MB, reserviert \\d+ MB, maximal -?\\d+ MB"));
	}

	/**
	 * Ohne GermaNet-Objekt bleibt das Fenster leer: keine Wortart-Karteireiter, Suche ohne Wirkung
	 */
	@Test
	public void windowWithoutGermaNet() throws Exception {
		GuiFrame[] empty = new GuiFrame[1];
		EventQueue.invokeAndWait(() -> {
			empty[0] = new GuiFrame();
			// With null, no word-category tabs appear, which the check for exactly one tab relies
			// on.
			empty[0].establishGermaNetObject(null);
			empty[0].wordField.setText("Bank");
			empty[0].searchButton.doClick();
		});
		assertEquals(1, empty[0].tabbedPane.getTabCount());
		assertEquals(0, empty[0].wordSensesTable.getRowCount());
		empty[0].dispose();
	}

	/**
	 * Gibt die Tabelle im Karteireiter einer Wortart zurueck
	 * @param title Titel des Karteireiters
	 * @return Tabelle der Wortart
	 */
	private static JTable categoryTable(String title) {
		JScrollPane scrollPane = (JScrollPane) frame.tabbedPane.getComponentAt(frame.tabbedPane.indexOfTab(title));
		return (JTable) scrollPane.getViewport().getView();
	}

	/**
	 * Sucht die Zeile, deren WordSense-Spalte den Text zeigt
	 * @param table Tabelle mit WordSense in Spalte 1
	 * @param wordSense dargestellter Text des WordSense
	 * @return Zeilennummer
	 */
	private static int row(JTable table, String wordSense) throws Exception {
		for (int row = 0; row < table.getRowCount(); row++)
			if (cellText(table, row, 1).equals(wordSense)) return row;
		// Fails the test with the missing sense named, rather than returning an invalid row.
		throw new AssertionError(wordSense + " fehlt");
	}

	/**
	 * Sucht ein Wort ueber Eingabefeld und Suchen-Knopf des Fensters
	 * @param word gesuchtes Wort
	 */
	private static void search(String word) throws Exception {
		EventQueue.invokeAndWait(() -> {
			frame.wordField.setText(word);
			frame.searchButton.doClick();
		});
	}

	/**
	 * Gibt den Text einer Zelle zurueck, wie ihr Renderer sie zeichnet
	 * @param table Tabelle
	 * @param row Zeile
	 * @param column Spalte
	 * @return dargestellter Text
	 */
	private static String cellText(JTable table, int row, int column) throws Exception {
		String[] text = new String[1];
		// Reads the text that the renderer actually draws, not the model value, so the word-only
		// toggle is checked too. This only works if the prepared component is a JLabel.
		EventQueue.invokeAndWait(() -> text[0] = ((JLabel) table.prepareRenderer(
				table.getCellRenderer(row, column), row, column)).getText());
		return text[0];
	}
}
