/*
 * Drives the console menus end to end by feeding scripted lines through a replaced System.in and
 * capturing System.out. Each test then asserts which menu object each step returns and what ended
 * up in the gallery or the pending list. All tests share static state (the gallery, the pending
 * queue, the input queue and menus built once), so they find works by title and by their current
 * index rather than by fixed positions.
 */
package uiMain.menuConsola;

import static org.junit.jupiter.api.Assertions.*;
import static uiMain.menuConsola.MenuDeConsola.*;

import beldaTor.Excepciones.ExcepcionFueraRango;
import beldaTor.Interacciones.Comentario;
import beldaTor.Obras.Etiqueta;
import beldaTor.Obras.Obra;
import beldaTor.Obras.Tecnica;
import beldaTor.Usuario.Administrador;
import beldaTor.Usuario.Invitado;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class MenuDeConsolaTest {

	//Entrega una línea por lectura, como una terminal
	static ArrayDeque<String> lineas = new ArrayDeque<String>();
	static {
		// Runs before inicio is created, and each bulk read hands out at most one queued line plus
		// a newline, like a terminal; an empty queue reads as end of input (-1).
		System.setIn(new InputStream() {
			public int read() {
				// Single-byte reads are rejected; input is served only through the array form
				// below.
				throw new UnsupportedOperationException();
			}
			public int read(byte[] b, int off, int len) {
				String linea = lineas.poll();
				if (linea == null) return -1;
				byte[] datos = (linea + "\n").getBytes(StandardCharsets.UTF_8);
				System.arraycopy(datos, 0, b, off, datos.length);
				return datos.length;
			}
		});
	}
	static MenuDeConsola inicio = new MenuDeConsola();
	static {
		inicio.new SerInvitado();
		inicio.new SerAdm();
	}
	//La lista de obras antes de que se muestre alguna
	static ArrayList<Obra> sinListar = ultListObr;
	/**
	 * Holds the console output of the most recent lanzar call; each call overwrites it.
	 */
	static String salida;
	
	/**
	 * Queues the input lines and sends System.out to a buffer while one menu runs. System.out is
	 * restored in finally even if the menu throws. It returns the menu that lanzarMenu gives back,
	 * so tests can assert the next step.
	 */
	static MenuDeConsola lanzar(MenuDeConsola menu, String... entrada) {
		// The lines are appended to a queue that all calls share, so any a menu leaves unread are
		// consumed by the next call.
		lineas.addAll(List.of(entrada));
		PrintStream original = System.out;
		ByteArrayOutputStream impreso = new ByteArrayOutputStream();
		System.setOut(new PrintStream(impreso, true, StandardCharsets.UTF_8));
		try {
			return menu.lanzarMenu();
		} finally {
			System.setOut(original);
			salida = impreso.toString(StandardCharsets.UTF_8);
		}
	}
	
	//La técnica de la obra lleva el nombre de su título
	static Obra nueva(String titulo, int anio) {
		// The technique is named after the title, so a search by technique also matches the title
		// text; month 0 is January.
		return new Obra(titulo, "d", 1, 1, new GregorianCalendar(anio, 0, 1), new ArrayList<Etiqueta>(), new Tecnica(titulo), "Autor");
	}
	
	/**
	 * Returns the work's current position as the text to type as a menu choice, or "-1" if it is
	 * absent.
	 */
	static String indice(List<Obra> obras, Obra obra) {
		return "" + obras.indexOf(obra);
	}
	
	@Test
	void administradorAgregaObraALaGaleria() {
		assertSame(menuAdm, lanzar(inicio, "1"));
		assertSame(menuAdm, lanzar(menuAdm, "0", "Noche", "Cielo", "50", "70", "Oleo", "Ana"));
		assertTrue(salida.contains("Noche") && salida.contains("Ana") && salida.contains("Cielo")
				&& salida.contains("50.0 x 70.0") && salida.contains("Oleo"));
		Obra obra = Obra.getObras().stream().filter(o -> o.getTitulo().equals("Noche")).findFirst().get();
		assertTrue(obra.getVisible());
		
		lanzar(inicio, "0");
		assertSame(menuOIn, lanzar(menuInv, "2", indice(Obra.getObras(), obra)));
		assertTrue(salida.contains("Noche del autor Ana"));
		// An index equal to the size is one past the last valid position, so an error is expected
		// and the guest menu stays active.
		assertSame(menuInv, lanzar(menuInv, "2", "" + Obra.getObras().size()));
		assertTrue(salida.contains("Error: Elegiste"));
	}
	
	@Test
	void invitadoPostulaYAdministradorAprueba() {
		lanzar(inicio, "0");
		assertSame(menuInv, lanzar(menuInv, "0", "Retrato", "Cara", "30", "20", "Acuarela", "Luis"));
		Obra obra = Administrador.getObrasPendientes().stream().filter(o -> o.getTitulo().equals("Retrato")).findFirst().get();
		// A postulated work stays out of the gallery until an administrator approves it.
		assertFalse(Obra.getObras().contains(obra));
		
		lanzar(inicio, "1");
		String i = indice(Administrador.getObrasPendientes(), obra);
		assertSame(menuOAd, lanzar(menuAdm, "1", i));
		assertTrue(salida.contains(i + ". Retrato del autor Luis"));
		assertSame(menuOAd, lanzar(menuOAd, "0", i));
		assertTrue(Obra.getObras().contains(obra));
		assertFalse(Administrador.getObrasPendientes().contains(obra));
	}
	
	@Test
	void invitadoBuscaPorTecnicaYTitulo() {
		Obra obra = nueva("Puerto fino", 2001);
		Administrador.agregarObra(obra);
		lanzar(inicio, "0");
		// Criterion 0 matches the technique name, which nueva set to the title, and the comparison
		// ignores case, so "PUERTO FINO" finds "Puerto fino".
		assertSame(menuInv, lanzar(menuInv, "1", "0", "PUERTO FINO", "1", "0"));
		assertTrue(salida.contains("0. Puerto fino del autor Autor") && salida.contains(obra.toString()));
		assertSame(menuInv, lanzar(menuInv, "1", "1", "puerto", "3", "0"));
		assertTrue(salida.contains(obra.toString()));
		// An ordering option of 7 is outside 1 to 3, and the guest menu is still expected back.
		assertSame(menuInv, lanzar(menuInv, "1", "1", "puerto", "7"));
	}
	
	@Test
	void buscarOrdenaYRechazaOpcionesFueraDeRango() throws Exception {
		Obra primera = nueva("ORDEN a", 2005);
		// The pauses give each work a later entry date, so by entry date the order is primera,
		// segunda, tercera even though they join the gallery in reverse.
		Thread.sleep(5);
		Obra segunda = nueva("Orden b", 1995);
		Thread.sleep(5);
		Obra tercera = nueva("orden c", 2000);
		Administrador.agregarObra(tercera);
		Administrador.agregarObra(segunda);
		Administrador.agregarObra(primera);
		Invitado.addComentario(primera, new Comentario("uno"));
		Invitado.addComentario(primera, new Comentario("dos"));
		Invitado.addComentario(tercera, new Comentario("tres"));
		Invitado inv = new Invitado();
		
		// Creation years are 1995, 2000 and 2005, so oldest first gives segunda, tercera, primera.
		assertEquals(List.of(segunda, tercera, primera), inv.buscarObra("Orden", 1, 1));
		// Comment counts are 2, 1 and 0, so most-commented first gives primera, tercera, segunda.
		assertEquals(List.of(primera, tercera, segunda), inv.buscarObra("Orden", 1, 2));
		assertEquals(List.of(primera, segunda, tercera), inv.buscarObra("Orden", 1, 3));
		assertThrows(ExcepcionFueraRango.class, () -> inv.buscarObra("Orden", 1, 7));
		assertThrows(ExcepcionFueraRango.class, () -> inv.buscarObra("Orden", 2, 1));
	}
	
	@Test
	void etiquetasYComentarios() {
		Obra obra = nueva("Jardin", 2010);
		Administrador.agregarObra(obra);
		lanzar(inicio, "0");
		String i = indice(Obra.getObras(), obra);
		assertSame(menuOIn, lanzar(menuInv, "2", i));
		assertSame(menuOIn, lanzar(menuOIn, "0", i, "flores", "tema", "primavera"));
		assertSame(menuOIn, lanzar(menuOIn, "0", i, "verde", "color", "claro"));
		assertSame(menuOIn, lanzar(menuOIn, "1", i, "Muy lindo"));
		assertSame(menuOIn, lanzar(menuOIn, "2", i, "2"));
		assertSame(menuInv, lanzar(menuOIn, "2", i, "0"));
		// After two tags are added and one is removed, only the second one remains, now at index
		// 0.
		assertEquals("verde", obra.getEtiquetas().get(0).getLabel());
		assertEquals(1, obra.getEtiquetas().size());
		assertEquals("Muy lindo", obra.getComentarios().get(0).getContenido());
		
		Obra pendiente = nueva("Boceto", 2011);
		Invitado.postularObra(pendiente);
		lanzar(inicio, "1");
		String p = indice(Administrador.getObrasPendientes(), pendiente);
		lanzar(menuAdm, "1", p);
		assertSame(menuAdm, lanzar(menuOAd, "1"));
		lanzar(menuAdm, "4", p, "Revisada");
		assertEquals("Revisada", pendiente.getComentarios().get(0).getContenido());
		// Puts back the list the menu held before anything was shown, so the next command runs as
		// if no works had been listed.
		ultListObr = sinListar;
		assertSame(menuAdm, lanzar(menuAdm, "4", "0"));
	}
	
	@Test
	void volverYCambiarDeRol() {
		assertSame(menuInv, lanzar(inicio, "0"));
		assertSame(menuAdm, lanzar(menuInv, "3"));
		assertSame(menuInv, lanzar(menuAdm, "2"));
		assertSame(menuInv, lanzar(menuOIn, "3"));
		// Option 9 from the administrator's work menu is expected to fall back to the
		// administrator menu, as is -1 in the next step.
		assertSame(menuAdm, lanzar(menuOAd, "9"));
		assertSame(menuAdm, lanzar(menuAdm, "-1"));
	}
}
