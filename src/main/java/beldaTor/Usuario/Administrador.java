/*
 * Keeps the static queue of works that guests postulate; approving a work removes it from the
 * queue, marks it visible, adds it to the gallery and records it through DBObra.
 */
package beldaTor.Usuario;

import baseDatos.DBObra;
import beldaTor.Obras.Obra;

import java.util.ArrayList;

public class Administrador {

	private static ArrayList<Obra> obrasPendientes = new ArrayList<Obra>();
	//obrasPendientes = obras postuladas por invitados que aún no se aprueban
	
	public static ArrayList<Obra> getObrasPendientes() {
		return obrasPendientes;
	}
	
	public static void agregarObra(Obra obra) {
		obra.setVisible(true);
		Obra.getObras().add(obra);
		new DBObra().grabarObra(obra);
	}
	
	public static void aprobarObra(Obra obra) {
		obrasPendientes.remove(obra);
		agregarObra(obra);
	}
}
