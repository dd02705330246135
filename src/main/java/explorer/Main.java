package explorer;

import de.tuebingen.uni.sfs.germanet.api.GermaNet;

import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Startklasse fuer GermaNet-Explorer
 * 
 */
public class Main {
	public final static String VERSION = "0.61";
	public final static String TITLE =	"GermaNet Explorer";
	public final static String INI_FILENAME = "GermaNet_Explorer.ini";
	
	// Liste von moeglichen Pfaden zu GermaNet XML-Dateien.
	// Wenn in der .ini Datei bzw. per Parameter kein Pfad als gueltig angegeben
	// wird, dann wird nach Verzeichnissen mit dem Namen "GermaNet" im Hauptverzeichnis 
	// gesucht. In diesem Verzeichnis sollten sich die XML-Dateien befinden.
	public final static String[] PATHS_TO_XML_FILES = {
		"../GermaNet",
		"../../GermaNet",
		"../../../GermaNet",
		"./GermaNet",
		"C:/GermaNet"
		};	
	
	/** zum Messen der Initialisierungsdauer */
	private static long time = 0;
	
	private static GermaNet gno;	// Germanet-Objekt, s. Germanet-API
	private static GuiFrame guiFrame; // Fenster des GUI, s. GuiFrame
	
	
	/**
	 * Startmethode für die Anwendung GermaNet-Explorer
	 * 
	 * Reflektions-Ausnahmen werden in der Methode behandelt (nicht weiter geworfen) 
	 * @param args Kommandozeilen-Parameter. Der erste Parameter kann den 
	 * Pfad zum GermaNet-Korpus enthalten
	 * 
	 */
	public static void main(String[] args) {
		gno = null; // explizit null, damit einfacher zu sehen ist, wo gno gesetzt wird

		try {
			// invokeAndWait blocks until the frame exists, so guiFrame is set and System.out is
			// already redirected before the loading messages are printed.
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					createAndShowGUI();
				}
			});
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}

		// Loading runs on the main thread. It leaves gno null when the ini file cannot be read or
		// holds no path, and main passes that value on to the frame.
		initGermaNet(args);
		
		// Germanet Objekt an GUI Fenster uebergeben
		guiFrame.establishGermaNetObject(gno);
		// After initGermaNet returns, time holds the duration in milliseconds; integer
		// division gives whole seconds, e.g. 2500 ms shows as 2.
		guiFrame.setStatusLine("GermaNet Explorer gestartet (Startzeit " + (time/1000) + " sek)");
	} //main()
	

		/**
		 * Initialisiert die Germanet-API
		 * 
		 * @param args
		 * Liste mit Parametern: 
		 * args[0] enthält den Pfadnamen zu GermaNet
		 */
		private static void initGermaNet( String[] args){
			// hier wird der Pfad festgelegt, unter dem das Programm nach der Datei GermaNet_Explorer.ini sucht 
			File iniFile = new File("./" + INI_FILENAME);
			String pathString="";
	
			System.out.println("==================================");
			System.out.println("GermaNet API wird initialisiert...");		
			time = System.currentTimeMillis();
			
			try{				
				// Sources are tried in order: first the argument, then the first line of the ini
				// file, then the default directories. The first available source is used.
				if (args.length > 0) { // erster Kommandozeilen-Parameter (args[0]) enthaelt Pfadnamen 
					pathString = args[0];
					System.out.println("Pfad zu GermaNet gemaess Kommandozeilenparameter festgelegt: " + pathString);
					gno = new GermaNet(pathString, true);				
				} else if (iniFile.exists()) { // Suche Pfadangaben in Konfigurations-Datei GermaNet_Explorer.ini
					FileInputStream is = null;
					try {
						is = new FileInputStream(iniFile);
					} catch (FileNotFoundException ex) {
						System.out.println("Datei " + iniFile +" kann nicht geöffnet werden: " + ex); 
						time = System.currentTimeMillis() - time;
						return;
					}
					
					InputStreamReader isr = new InputStreamReader(is);
					BufferedReader reader = new BufferedReader(isr);
					
					try {
						pathString = reader.readLine();
					} catch (IOException ex) {
						System.out.println("Fehler beim Lesen der Datei " + iniFile +": " 
								+ ex);
						time = System.currentTimeMillis() - time;
						return;
					} finally {
						reader.close();
					}
					// readLine returns null for an empty file; that and an empty first line both
					// leave gno null.
					if (pathString != null && !pathString.equals("")) {
						System.out.println("Pfad zu GermaNet gemaess " + INI_FILENAME 
								+ " Datei: " + pathString);
						gno = new GermaNet(pathString, true);
					}
					else
						System.out.println("Ungültige Pfadangabe zu GermaNet in " + iniFile);
					
				}  else {	// keine gueltigen Parameter und keine GermaNet_Explorer.ini-Datei gefunden:
					            // Versuche, GermaNet-Verzeichnis auf Standardpfaden zu finden
					System.out.println("Pfad zu GermaNet ist nicht per Kommandozeilenparameter oder " +
							"Konfigurationsdatei " + INI_FILENAME + " spezifiziert.");
					File gnPath;
					boolean pathFound = false;
					//alle in der Liste PATHS_TO_XML_FILES gespeicherten Pfade werden nun nacheinander
					// durchsucht
					for (String path : PATHS_TO_XML_FILES) { 
						pathString = path;
						System.out.print("Suche GermaNet XML-Dateien in: \"" + pathString + "\"");
						gnPath = new File(pathString);
						// Only the existence of the directory is checked; if the files inside
						// cannot be loaded, the GermaNet constructor's failure ends in the catch
						// below.
						if (gnPath.isDirectory()) { // gueltigen Pfad gefunden
							pathFound = true;
							System.out.println(" --> Gefunden");
							gno = new GermaNet(pathString, true);
						} else
							System.out.println(" --> Nicht gefunden");
						if (pathFound)
							break;
					}
					if (!pathFound) { // keine gueltigen XML-Daten gefunden
						String allPaths = "";
						for(String path : PATHS_TO_XML_FILES) {
							allPaths += path + "\n";
						}
						JOptionPane.showMessageDialog(null,  "Verzeichnis mit GermaNet XML-Dateien " +
								"nicht gefunden!\nBitte Verzeichnis beim Aufruf als Parameter übergeben\n" +
								"oder in die Datei " + INI_FILENAME + " eintragen\noder eines der " +
									"Standardverzeichnisse benutzen:\n" + allPaths);
						System.exit(0);						
					}
				}
			} catch (Throwable throwable) {
				System.out.println("Die GermaNet XML-Dateien konnten im Verzeichnis " + pathString +
						" nicht gefunden werden.");					
				System.out.println("Fehler: " + throwable); 
				throwable.printStackTrace();
				System.exit(0);
			}
			// Turns the stored start timestamp into the elapsed milliseconds.
			time = System.currentTimeMillis() - time;
			System.out.println("--> GermaNet API fertig initialisiert (Dauer = " + (time/1000) + " sek)");
			System.out.println("==================================");
		}	
		
		/**
		 * Erzeugt das GUI des Programms und setzt das Look-And-Feel
		 * 
		 */
		private static void createAndShowGUI() {
	        // Look-And-Feel setzen
	        try {
	        	// This only affects the Metal look and feel, which stays in use when the system
	        	// look and feel cannot be set.
	        	UIManager.put("swing.boldMetal", Boolean.FALSE);
	            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	        } catch (Exception e) { 
	        	// wenn es nicht geht, dann nehmen wir das normale
	    		System.out.println("Look-And-Feel konnte nicht gesetzt werden.");
	        }
	        System.out.println("Look-And-Feel: " + UIManager.getLookAndFeel());
	        
	        guiFrame = new GuiFrame();
			// From here on, all console output also goes into the frame's output area, including
			// the initialization messages.
			redirectSystemOutput(guiFrame.getOutputArea());
		} //createAndShowGUI
		
		/**
		 * Schreibt die Ausgaben aus der Konsole (System.out-Strom) gleichzeitig 
		 * in das Ausgabefenster des GUI
		 * 
		 * @param textArea Hier sollen die Ausgaben erfolgen
		 * @see JTextArea
		 */
		public static void redirectSystemOutput(final JTextArea textArea) {
	  		final PrintStream originalOut = System.out;

	  		PrintStream ps = new PrintStream(new OutputStream() {
			    // Each byte becomes one char, so this path matches the array path only for
			    // single-byte characters.
			    public void write(int b) {                
			    	textArea.append(String.valueOf((char)b));
			    	originalOut.print((char)b);
			    }
			    
			    public void write(byte[] b, int off, int len) 
			    		throws IOException 
			    {
			    	// These checks follow the contract of OutputStream.write(byte[], int, int).
			    	if (b == null)
			    		throw new NullPointerException();
			    	else if ((off < 0) || (off > b.length) || (len < 0)
			    	|| ((off + len) > b.length) || ((off + len) < 0))
			    		throw new IndexOutOfBoundsException();
			    	else if (len == 0) 
			    		return;

			    	// new String decodes with the default charset, which is the same one the
			    	// PrintStream used to encode the text.
			    	final String text = new String(b, off, len);
			    	// der Ausgabebereich wird nur im Event-Dispatch-Thread geaendert
			    	EventQueue.invokeLater(new Runnable() {
			    		public void run() {
			    			textArea.append(text);
			    			// cursor auff Dokumentende und somit zwangslaeufig die text Area weiter nach unten
			    			textArea.setCaretPosition(textArea.getText().length());
			    		}
			    	});
			    	originalOut.print(text);
			    }
			});
			// Error output uses the same stream, so stack traces also appear in the output area.
			System.setErr(ps);
			System.setOut(ps);
	    } // redirectSystemOutput
}
