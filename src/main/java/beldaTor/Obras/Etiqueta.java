/*
 * Describes a tag by its label, type and description, all set once in the constructor and
 * afterwards only read through getters.
 */
package beldaTor.Obras;

public class Etiqueta {

	private String label;
	private String tipo;
	private String descripcion;
	
	public String getLabel() {
		return label;
	}
	
	public String getTipo() {
		return tipo;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	
	public Etiqueta(String label, String tipo, String descripcion) {
		this.label = label;
		this.tipo = tipo;
		this.descripcion = descripcion;
	}
}
