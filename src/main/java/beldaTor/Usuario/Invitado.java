package beldaTor.Usuario;

import beldaTor.Excepciones.ExcepcionFueraRango;
import beldaTor.Interacciones.Comentario;
import beldaTor.Obras.Etiqueta;
import beldaTor.Obras.Obra;

import java.util.ArrayList;
import java.util.Comparator;

public class Invitado {

	public static void postularObra(Obra obra) {
		Administrador.getObrasPendientes().add(obra);
	}
	
	public static void agregarEtiqueta(Obra obra, Etiqueta etiqueta) {
		obra.getEtiquetas().add(etiqueta);
	}
	
	public static void borrarEtiqueta(Obra obra, Etiqueta etiqueta) {
		obra.getEtiquetas().remove(etiqueta);
	}
	
	public static void addComentario(Obra obra, Comentario comentario) {
		obra.getComentarios().add(comentario);
	}
	
	/**
	 * buscarObra busca en la galería las obras cuya técnica (criterio 0) o título (criterio 1)
	 * contiene el texto, sin importar mayúsculas.
	 * listado = 1 | ordena por fecha de creacion, de mas antiguo a mas nuevo
	 * listado = 2 | ordena por cantidad de comentarios, de mas a menos
	 * listado = 3 | ordena por fecha de ingreso, de mas antiguo a mas nuevo
	 */
	public ArrayList<Obra> buscarObra(String texto, int criterio, int listado) throws ExcepcionFueraRango {
		// Both options are checked before searching, so a bad value fails even when the gallery is
		// empty.
		if (criterio < 0 || criterio > 1 || listado < 1 || listado > 3) {
			throw new ExcepcionFueraRango();
		}
		ArrayList<Obra> encontradas = new ArrayList<Obra>();
		for (Obra obra : Obra.getObras()) {
			// Criterio 0 reads the técnica, so a work without one throws here.
			String campo = criterio == 0 ? obra.getTecnica().getNombre() : obra.getTitulo();
			// Case-insensitive, and an empty texto matches every work.
			if (campo.toLowerCase().contains(texto.toLowerCase())) {
				encontradas.add(obra);
			}
		}
		if (listado == 1) {
			// Calendar compares by instant, oldest first.
			encontradas.sort(Comparator.comparing(Obra::getFechaCreacion));
		} else if (listado == 2) {
			// Reversed, so the most commented come first. List.sort is stable, so ties keep
			// gallery order.
			encontradas.sort(Comparator.comparing((Obra obra) -> obra.getComentarios().size()).reversed());
		} else {
			encontradas.sort(Comparator.comparing(Obra::getFechaIngreso));
		}
		return encontradas;
	}
}
