/*
 * Models one artwork and keeps the static gallery list that Administrador fills and Invitado
 * searches. A new work starts hidden, with no comments and an entry date taken when it is built.
 * It joins the gallery when outside code makes it visible and adds it to the shared list, and
 * toString renders every field, tag and comment as multi-line text.
 */
package beldaTor.Obras;

import beldaTor.Interacciones.Comentario;
import beldaTor.Interacciones.ObjetoReporte;

import java.util.ArrayList;
import java.util.Calendar;

public class Obra extends ObjetoReporte {

	/**
	 * getObras returns this same list to every caller, so adding to it or removing from it changes
	 * the gallery directly.
	 */
	private static ArrayList<Obra> obras = new ArrayList<Obra>();
	//obras = las obras visibles de la galería
	
	private String titulo;
	private String descripcion;
	private double altura;
	private double ancho;
	private Calendar fechaCreacion;
	/**
	 * Captured when the object is built, not when it is approved, so the listing by entry date
	 * follows the order in which the works were created.
	 */
	private Calendar fechaIngreso = Calendar.getInstance();
	private ArrayList<Etiqueta> etiquetas;
	private ArrayList<Comentario> comentarios = new ArrayList<Comentario>();
	private Tecnica tecnica;
	private String autor;
	private boolean visible = false;
	
	public static ArrayList<Obra> getObras() {
		return obras;
	}
	
	public String getTitulo() {
		return titulo;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	
	public double getAltura() {
		return altura;
	}
	
	public double getAncho() {
		return ancho;
	}
	
	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}
	
	public Calendar getFechaIngreso() {
		return fechaIngreso;
	}
	
	public ArrayList<Etiqueta> getEtiquetas() {
		return etiquetas;
	}
	
	public ArrayList<Comentario> getComentarios() {
		return comentarios;
	}
	
	public Tecnica getTecnica() {
		return tecnica;
	}
	
	public String getAutor() {
		return autor;
	}
	
	public boolean getVisible() {
		return visible;
	}
	
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	//Constructor
	public Obra(String titulo, String descripcion, double altura, double ancho, Calendar fechaCreacion,
			ArrayList<Etiqueta> etiquetas, Tecnica tecnica, String autor) {
		this.titulo = titulo;
		this.descripcion = descripcion;
		this.altura = altura;
		this.ancho = ancho;
		this.fechaCreacion = fechaCreacion;
		// Stores the caller's list itself, so tags added through getEtiquetas also appear in that
		// list; a null list makes toString throw NullPointerException.
		this.etiquetas = etiquetas;
		this.tecnica = tecnica;
		this.autor = autor;
	}
	
	@Override
	public String toString() {
		// Tags labelled mar and azul produce " [mar] [azul]"; with no tags or comments, each of
		// those sections ends right after its colon.
		String labels = "";
		for (Etiqueta e : etiquetas) {
			labels += " [" + e.getLabel() + "]";
		}
		String textos = "";
		for (Comentario c : comentarios) {
			textos += "\n  - " + c.getContenido();
		}
		return "Título: " + titulo + "\nAutor: " + autor + "\nDescripción: " + descripcion
				+ "\nDimensiones: " + altura + " x " + ancho + "\nTécnica: " + tecnica
				+ "\nEtiquetas:" + labels + "\nComentarios:" + textos;
	}
}
