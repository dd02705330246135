package explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests der Jobs des GermaNet-Explorers, gestartet ueber Main.main mit den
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
		Main.main(new String[] {"stubs/GermaNet"});
		for (Frame f : Frame.getFrames())
			if (f instanceof GuiFrame) frame = (GuiFrame) f;
	}

	/**
	 * Job 1: Fenster offen, Ladeausgaben im Ausgabebereich, Daten geladen, Startmeldung
	 */
	@Test
	public void startAndLoad() {
		assertNotNull(frame);
		assertTrue(frame.isShowing());
		assertTrue(frame.getOutputArea().getText().contains("GermaNet API fertig initialisiert"));
		assertEquals(12, frame.getGno().numLexUnits());
		assertTrue(frame.statusLine.getText().startsWith("GermaNet Explorer gestartet (Startzeit "));
	}

	/**
	 * Job 2: Wortsuche ueber Eingabefeld, Enter und Suchen-Knopf
	 */
	@Test
	public void lookUpWord() throws Exception {
		JTable table = frame.wordSensesTable;
		EventQueue.invokeAndWait(() -> {
			frame.wordField.setText("Bank");
			frame.wordField.postActionEvent();
		});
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
	static String cellText(JTable table, int row, int column) throws Exception {
		String[] text = new String[1];
		EventQueue.invokeAndWait(() -> text[0] = ((JLabel) table.prepareRenderer(
				table.getCellRenderer(row, column), row, column)).getText());
		return text[0];
	}
}
