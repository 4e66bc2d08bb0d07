/*
 * Checks that DBObra.grabarObra reports success and that the last JSON object in the temp file
 * holds the title, the creation date, the tags in order and the comment text.
 */
package baseDatos;

import static org.junit.jupiter.api.Assertions.*;

import beldaTor.Interacciones.Comentario;
import beldaTor.Obras.Etiqueta;
import beldaTor.Obras.Obra;
import beldaTor.Obras.Tecnica;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class DBObraTest {

	@Test
	void grabaLaObraConEtiquetasComentariosYFecha() throws Exception {
		ArrayList<Etiqueta> etiquetas = new ArrayList<Etiqueta>(List.of(new Etiqueta("mar", "tema", "agua"), new Etiqueta("azul", "color", "frio")));
		Obra obra = new Obra("Guardada", "d", 1, 2, new GregorianCalendar(2020, 2, 5), etiquetas, new Tecnica("Oleo"), "Eva");
		obra.getComentarios().add(new Comentario("Hermosa"));
		assertTrue(new DBObra().grabarObra(obra));
		
		String texto = Files.readString(Path.of("src/baseDatos/temp/Obra.json"), StandardCharsets.ISO_8859_1);
		// The file can hold several objects written back to back; cutting just after the last "}{"
		// keeps only the newest one, and the +1 skips its closing brace.
		JSONObject leida = new JSONObject(texto.substring(texto.lastIndexOf("}{") + 1));
		assertEquals("Guardada", leida.getString("titulo"));
		// GregorianCalendar months count from zero, so month 2 is March, which is why the expected
		// text is 2020/3/5.
		assertEquals("2020/3/5", leida.getString("fechaCreacion"));
		JSONArray guardadas = leida.getJSONArray("Etiquetas");
		assertEquals("mar", guardadas.getJSONObject(0).getString("label"));
		assertEquals("azul", guardadas.getJSONObject(1).getString("label"));
		assertEquals("Hermosa", leida.getJSONArray("Comentarios").getJSONObject(0).getString("contenido"));
	}
}
