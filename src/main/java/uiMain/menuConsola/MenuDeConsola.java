/*
 * Runs a text console in which each menu holds a list of options, prints them numbered, reads a
 * choice, runs it and gets back the next menu to show. Options are inner classes whose
 * constructors register them in the enclosing menu, so menu.new X() is how menus are built. Four
 * static menus for guest, admin and their work submenus are filled lazily by SerInvitado and
 * SerAdm. The static ultListObr holds the last list of works shown, and work-level options choose
 * from it, so a listing option has to run before them.
 */
package uiMain.menuConsola;

import beldaTor.Excepciones.ExcepcionFueraRango;
import beldaTor.Interacciones.Comentario;
import beldaTor.Obras.Etiqueta;
import beldaTor.Obras.Obra;
import beldaTor.Obras.Tecnica;
import beldaTor.Usuario.Administrador;
import beldaTor.Usuario.Invitado;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Scanner;

import org.codehaus.jackson.map.ObjectMapper;

public class MenuDeConsola {
	
	/**
	 * Each menu has its own Scanner, and an option reads through the scanner of the menu it was
	 * added to, which is the same one lanzarMenu has just used.
	 */
	Scanner in = new Scanner(System.in);
	ObjectMapper mapper = new ObjectMapper();  
	/**
	 * These start empty: SerInvitado fills menuInv and menuOIn, and SerAdm fills menuAdm and
	 * menuOAd.
	 */
	public static MenuDeConsola menuInv = new MenuDeConsola();
	public static MenuDeConsola menuAdm = new MenuDeConsola();
	public static MenuDeConsola menuOIn = new MenuDeConsola();
	public static MenuDeConsola menuOAd = new MenuDeConsola();
	//menuOIn = Obra In --> opciones de obra para el invitado
	//menuOAd = Obra AD --> opciones de obra para el administrador
	
	public static ArrayList<Obra> ultListObr = new ArrayList<Obra>();
	
	Administrador adm = new Administrador();
	/**
	 * Used only by Buscar, while the other guest actions call static Invitado methods.
	 */
	Invitado inv = new Invitado();
	
	/**
	 * The returned menu is the one lanzarMenu shows next, and throwing ExcepcionFueraRango keeps
	 * the user in the current menu.
	 */
	abstract class OpcionDeMenu{
		public abstract MenuDeConsola ejecutar() throws ExcepcionFueraRango;
	}
	ArrayList <OpcionDeMenu> listaOp = new ArrayList<OpcionDeMenu>();
	
	public void anadirOpcion (OpcionDeMenu op) {
		if(op!=null){
			this.listaOp.add(op);
		}
	}
	
	/**
	 * Prints the options numbered from 0 through their toString, then runs the chosen one and
	 * returns its result; any ExcepcionFueraRango, raised here or by the option, is printed and
	 * the same menu is returned.
	 */
	public MenuDeConsola lanzarMenu() {
		System.out.println("\nOpciones disponibles:\n");
		int i=0;
		for (OpcionDeMenu op : this.listaOp){
			System.out.println(i+". "+op);
			i++;
		}
		System.out.println("\nIngrese lo que desea ejecutar:");
		// Entries that are too large are clamped to the last option: with 3 options, typing 7
		// gives min(7, 2) = 2. With no options the bound is -1, so every entry counts as out of
		// range.
		int ent = Math.min(in.nextInt(), listaOp.size()-1);
		try {
			if(ent<0) throw new ExcepcionFueraRango();
			return listaOp.get(ent).ejecutar();
		} catch (ExcepcionFueraRango e) {
			System.out.println(e.getMessage());
			return this;
		}
	}
	
	Obra formObra(){
		System.out.println("Agregando Obra, por favor ingresa los siguientes atributos:");
		
		System.out.println("Título:");
		// nextInt leaves the rest of the typed line unread, so the first nextLine consumes it
		// (usually empty) and the second reads the title; typing 0 and then Mona gives "" +
		// "Mona".
		String titulo = in.nextLine();
		titulo += in.nextLine();
		
		System.out.println("Descripción:");
		String descripcion = in.nextLine();
		
		System.out.println("Altura:");
		double altura = in.nextDouble();
		System.out.println("Ancho:");
		double ancho = in.nextDouble();
		
		
		System.out.println("Técnica:");
		// nextDouble also leaves the line end behind, so the technique is read in the same two
		// steps, and Autor then needs only a single nextLine.
		String tec = in.nextLine();
		tec += in.nextLine();
		
		Tecnica tecnica = new Tecnica(tec);

		
		System.out.println("Autor:");
		String autor = in.nextLine();
		
		// The creation date is the current moment, and the work starts with no tags.
		return new Obra(titulo,descripcion,altura,ancho,Calendar.getInstance(),new ArrayList<Etiqueta>(), tecnica, autor);
	}
	
	
	/**
	 * Unlike lanzarMenu, indices outside 0..size-1 are rejected rather than clamped, so an empty
	 * list rejects every choice.
	 */
	Obra obraSelec(ArrayList<Obra> obras) throws ExcepcionFueraRango {
		System.out.println("Interfaz de vista de obras...");
		System.out.println("Seleccione una obra: ");
		for(int i=0; i<obras.size(); i++) {
			System.out.println(i+". "+obras.get(i).getTitulo()+" del autor "+obras.get(i).getAutor());
		}
		int opcion = in.nextInt();
		if(opcion<0 || opcion>=obras.size()) throw new ExcepcionFueraRango();
		return obras.get(opcion);
	}
	
	Etiqueta crearEtiqueta() {
		System.out.println("Ingrese label: ");
		// next reads one whitespace-separated token, so each field is a single word and any extra
		// words carry over to the next prompt.
		String label = in.next();
		System.out.println("Ingrese tipo: ");
		String tipo = in.next();
		System.out.println("Ingrese descripcion: ");
		String descripcion = in.next();
		return new Etiqueta(label, tipo, descripcion);
	}
	
	Comentario crearComent() {
		System.out.println("Ingrese comentario: ");
		// The same two-step read as in formObra, dropping the remainder that the preceding nextInt
		// left on the line.
		String contenido = in.nextLine();
		contenido += in.nextLine();
		
		return new Comentario(contenido);
	}
	
	Etiqueta mostrarEtiquetas(Obra o) throws ExcepcionFueraRango {
		for(int i=0;i<o.getEtiquetas().size();i++){
			System.out.println(i+". "+o.getEtiquetas().get(i).getLabel());
		}
		int opcion = in.nextInt();
		if(opcion<0 || opcion>=o.getEtiquetas().size()) throw new ExcepcionFueraRango();
		return o.getEtiquetas().get(opcion);
	}
	
	
	// menuInv = menú de invitado
	public class SerInvitado extends OpcionDeMenu{
		public SerInvitado(){
			anadirOpcion(this);
		}
		
		public String toString(){
			return "Iniciar como invitado";	
		}
		
		public MenuDeConsola ejecutar(){
			
			System.out.println("Interfaz de invitado...");
			
			// A non-empty menuInv has already been built, and returning it early keeps its options
			// from being registered twice.
			if (!menuInv.listaOp.isEmpty()) //Verificar si ya se usó la interfaz de invitado antes
			{
				return menuInv; // retornar el menú de invitado
			}

			// Registration order sets the numbers in menuInv: 0 post, 1 search, 2 list all, 3
			// admin, 4 exit.
			menuInv.new PostObra();
			menuInv.new Buscar();
				
			menuInv.new GetObras();

			menuInv.new SerAdm();
			
			menuInv.new Salir();
			
			// menuOIn is filled only here, so the guest work submenu has options only after the
			// guest menu has been opened.
			menuOIn.new addEtiqueta();
			menuOIn.new addComent();
			menuOIn.new borrarEtiqueta();
			menuOIn.new Volver();
			
			return menuInv;
			
		}
		
	}
	
	public class SerAdm extends OpcionDeMenu{
		public SerAdm() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Iniciar como Administrador";
		}
		
		public MenuDeConsola ejecutar() {

			System.out.println("Interfaz de Administrador...");
			if (!menuAdm.listaOp.isEmpty())
			{
				return menuAdm;
			}

			// The numbers are 0 add, 1 pending, 2 guest, 3 exit, 4 comment; because clamping picks
			// the last option, an entry that is too large adds a comment here.
			menuAdm.new AddObra();
			menuAdm.new Pen();
			menuAdm.new SerInvitado();
			menuAdm.new Salir();
			menuAdm.new addComent();
			
			
			menuOAd.new Aprove();
			menuOAd.new VolverAdm();
			
			
			return menuAdm;
		}
	}
	
	public class AddObra extends OpcionDeMenu {
		public AddObra() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Agregar Obra";
		}
		
		public MenuDeConsola ejecutar() {
			Obra nuevaObra = formObra();
			Administrador.agregarObra(nuevaObra);
			
			System.out.println("\nObra agregada:\n"+nuevaObra+"\n");
			return menuAdm;
		}
	}
	
	public class Pen extends OpcionDeMenu {
		public Pen() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Mostrar Obras Pendientes";
		}
		

		public MenuDeConsola ejecutar() throws ExcepcionFueraRango {
			// The list is stored in ultListObr so that Aprove, reached in menuOAd, chooses from
			// this same pending list; an invalid index here goes up to lanzarMenu, which stays in
			// menuAdm.
			ultListObr = Administrador.getObrasPendientes();
			obraSelec(ultListObr);
			
			return menuOAd;
		}
	}
	
	public class PostObra extends OpcionDeMenu {
		public PostObra() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Agregar Obra";
		}
		
		public MenuDeConsola ejecutar() {
			Obra nuevaObra = formObra();
			Invitado.postularObra(nuevaObra);
			
			System.out.println("\nObra:\n"+nuevaObra);
			System.out.println("\nEn proceso...");
			System.out.println("Cuando la apruebe un administrador serÃ¡ exitosamente agregada.");
			return menuInv;
		}
	}
	
	public class Buscar extends OpcionDeMenu {
		public Buscar() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Buscar Obras";
		}
		
		public MenuDeConsola ejecutar() {
			String t;
			System.out.println("Por: 0. Técnica.    1. Título.");
			int i = in.nextInt();
			// 0 searches by technique and any other number searches by title, and i itself is
			// passed on to buscarObra.
			if(i==0) t = "Técnica";
			else t = "Título";
			
			System.out.println("Ingresa "+t+":");
			String var = in.nextLine();	
			var += in.nextLine();
			System.out.println("// listado = 1 | ordena las obras por su fecha de creacion, de mas antiguo a mas nuevo");
			System.out.println("// listado = 2 | ordena por relevancia, siendo comentarios su criterio de relevancia mas comentarios a menos");
			System.out.println("// listado = 3 | ordena las obras por su fecha de ingreso al sistema, de mas antiguo a mas nuevo");
			int listado = in.nextInt();
			
			
			// The selection error is handled here, so an invalid index prints a stack trace and
			// the user still returns to menuInv, not menuOIn.
			try {
				ultListObr = inv.buscarObra(var, i, listado);
				System.out.println(obraSelec(ultListObr));
			} catch (ExcepcionFueraRango e) {
				e.printStackTrace();
			}
			return menuInv;
		}
	}
	
	public class GetObras extends OpcionDeMenu {
		public GetObras() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Mostrar todas las obras";
		}
		

		public MenuDeConsola ejecutar() throws ExcepcionFueraRango {
			// Replacing ultListObr with all works makes the menuOIn options act on this list.
			ultListObr = Obra.getObras();
			
			System.out.println(obraSelec(ultListObr));
			return menuOIn;
		}
	}
	
	public class addEtiqueta extends OpcionDeMenu {
		
		
		public addEtiqueta() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Agregar Etiqueta";
		}
		
		public MenuDeConsola ejecutar() throws ExcepcionFueraRango {
			// Chooses from ultListObr, the last list shown, without listing the works again.
			Obra obra = obraSelec(ultListObr);
			Etiqueta e = crearEtiqueta();
			
			Invitado.agregarEtiqueta(obra, e);
			System.out.println("Etiqueta agregada");
			return menuOIn;
		}
	}
	
	public class Aprove extends OpcionDeMenu {
		public Aprove() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Aprobar Obra";
		}
		
		public MenuDeConsola ejecutar() throws ExcepcionFueraRango {
			// menuOAd is reached only through Pen or Aprove itself, so ultListObr here is the
			// pending list that Pen stored.
			Obra obra = obraSelec(ultListObr);
			Administrador.aprobarObra(obra);
			System.out.println("Obra aprobada");
			return menuOAd;
		}
	}
	
	public class addComent extends OpcionDeMenu {
		public addComent() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Agregar Comentario";
			}
		
		public MenuDeConsola ejecutar() throws ExcepcionFueraRango {
			Obra o = obraSelec(ultListObr);
			Comentario c = crearComent();
			
			Invitado.addComentario(o, c);
			System.out.println("Comentario agregado");
			// Returns menuOIn whichever menu holds this option, so choosing it from menuAdm
			// continues in the guest work submenu.
			return menuOIn;
		}
	}
	
	public class borrarEtiqueta extends OpcionDeMenu {
		public borrarEtiqueta() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Borrar Etiqueta";
		}
		
		public MenuDeConsola ejecutar() throws ExcepcionFueraRango {
			Obra obra = obraSelec(ultListObr);
			
			System.out.println("Seleccione una etiqueta: ");
			Etiqueta e = mostrarEtiquetas(obra);
			Invitado.borrarEtiqueta(obra, e);
			
			System.out.println("Etiqueta borrada");
			// Unlike the other work options, this returns to menuInv rather than staying in
			// menuOIn.
			return menuInv;
		}
	}
	
	
	public class Volver extends OpcionDeMenu{
		public Volver() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Volver a interfaz de invitado";
		}
		
		public MenuDeConsola ejecutar() {
			return menuInv;
		}
	}
	
	public class VolverAdm extends OpcionDeMenu{
		public VolverAdm() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Volver a interfaz de administrador";
		}
		
		public MenuDeConsola ejecutar() {
			return menuAdm;
		}
	}
	
	public class Salir extends OpcionDeMenu{
		public Salir() {
			anadirOpcion(this);
		}
		
		public String toString() {
			return "Salir";
		}
		
		public MenuDeConsola ejecutar() {
			System.out.println("¡Chao! ¡Gracias por usar Művezárt!");
			System.exit(0);
			// Never reached after System.exit, but the method signature requires a return value.
			return null;
		}
	}
	
	


}
