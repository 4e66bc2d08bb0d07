/*
 * Holds one comment's text, with the author fixed to "Anónimo" by the constructor and visibility
 * starting true.
 */
package beldaTor.Interacciones;

public class Comentario extends ObjetoReporte {

	private String autor;
	private String contenido;
	private boolean visible = true;
	
	public String getAutor() {
		return autor;
	}
	
	public String getContenido() {
		return contenido;
	}
	
	public boolean getVisible() {
		return visible;
	}
	
	public Comentario(String contenido) {
		this.autor = "Anónimo";
		this.contenido = contenido;
	}
}
