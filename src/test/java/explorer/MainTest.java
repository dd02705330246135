package explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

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
}
