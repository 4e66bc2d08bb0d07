package baseDatos;

import beldaTor.Interacciones.Comentario;
import beldaTor.Obras.Etiqueta;
import beldaTor.Obras.Obra;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBObra {

	/**
	 * grabarObra se encarga de crear un objeto JSON con los atributos de la obra
	 * y lo agrega al archivo local src/baseDatos/temp/Obra.json.
	 * Retorna un booleano dependiendo de si se modifico satisfactoriamente
	 * @param obra obra a grabar
	 * @return true si se grabo, false si hubo un error
	 */
	public boolean grabarObra(Obra obra) {
		// Starts true and is only set false by a failed write or a JSON error, so partial failures
		// all report false.
		boolean ans = true;
		try {   
				
				ArrayList<Etiqueta> listaEtiquetas = obra.getEtiquetas();
				ArrayList<Comentario> listaComentarios = obra.getComentarios();
				JSONObject jsonObra = new JSONObject();
				JSONObject jsonTecnica = new JSONObject();
				JSONArray jsonEtiquetas = new JSONArray();
				JSONArray jsonComentarios = new JSONArray();
				Calendar fecha = obra.getFechaCreacion();

				jsonObra.put("titulo",obra.getTitulo());
				jsonObra.put("autor", obra.getAutor());
				jsonObra.put("descripcion", obra.getDescripcion());
				jsonObra.put("altura",obra.getAltura());
				jsonObra.put("ancho",obra.getAncho());
				// Calendar.MONTH is zero-based, hence the +1: MONTH 0 is written as 1. Day and
				// month are not zero-padded.
				jsonObra.put("fechaCreacion",fecha.get(Calendar.YEAR)+"/"+(fecha.get(Calendar.MONTH)+1)+"/"+fecha.get(Calendar.DAY_OF_MONTH));

				fecha = obra.getFechaIngreso();
				jsonObra.put("fechaIngreso",fecha.get(Calendar.YEAR)+"/"+(fecha.get(Calendar.MONTH)+1)+"/"+fecha.get(Calendar.DAY_OF_MONTH));
				// Stored as the text "true"/"false", unlike a comment's "visible", which is put as
				// a boolean.
				jsonObra.put("visible",""+obra.getVisible());

				for(int i = 0; i < listaEtiquetas.size(); i++) {
					Etiqueta etiqueta = listaEtiquetas.get(i);
					JSONObject jsonEtiqueta = new JSONObject();
					jsonEtiqueta.put("tipo", etiqueta.getTipo());
					jsonEtiqueta.put("descripcion", etiqueta.getDescripcion());
					jsonEtiqueta.put("label", etiqueta.getLabel());
					jsonEtiquetas.put(jsonEtiqueta);
				}

				for(int i = 0; i < listaComentarios.size(); i++) {
					Comentario comentario = listaComentarios.get(i);
					JSONObject jsonComentario = new JSONObject();
					jsonComentario.put("autor", comentario.getAutor());
					jsonComentario.put("contenido", comentario.getContenido());
					jsonComentario.put("visible", comentario.getVisible());
					jsonComentarios.put(jsonComentario);
				}
				jsonObra.put("Etiquetas", jsonEtiquetas);
				jsonObra.put("Comentarios", jsonComentarios);
				
				// A relative path, resolved against the working directory the program is started
				// from.
				File database = new File("src/baseDatos/temp/Obra.json");
				try {
					// Opened in append mode, so each call adds one more object after the previous
					// ones instead of rewriting the file.
					FileWriter grabar = new FileWriter(database.getAbsoluteFile(), true);
					grabar.write(jsonObra.toString(4));
					grabar.flush();
				} catch (IOException e) {
					ans = false;
				}
				//Lo graba con una indentación de 4, el JSON queda identado
			 
			    
		} catch (JSONException e) {
				// Any JSON error while building the object means nothing was written.
				ans = false;
		}
		return ans;
	}
}
