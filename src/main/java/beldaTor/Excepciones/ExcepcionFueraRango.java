/*
 * Checked exception that signals an out-of-range menu choice, with a fixed message.
 */
package beldaTor.Excepciones;

public class ExcepcionFueraRango extends Exception {

	public ExcepcionFueraRango() {
		super("Error: Elegiste una opciÃ³n que no estÃ¡ establecida");
	}
}
