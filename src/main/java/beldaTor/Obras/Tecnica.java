/*
 * Names a technique and gives it a description, which is filled with a default text when only a
 * name is given; toString returns just the name.
 */
package beldaTor.Obras;

public class Tecnica {

	private String nombre;
	/**
	 * Static, so it is shared by every Tecnica and getCantObras returns the same class-wide value
	 * from any instance.
	 */
	static int cantObras = 0;
	private String descripcion;
	
	public String getNombre() {
		return nombre;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	public int getCantObras() {
		return cantObras;
	}
	
	
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Tecnica(String nombre, String desc) {
		this.nombre = nombre;
		this.descripcion = desc;
	}
	
	public Tecnica(String n) {
		this(n,"Sin descripciÃ³n");
	}
	
	@Override
	public String toString () {
		return nombre;
	}
	
}
