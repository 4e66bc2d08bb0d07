/*
 * Builds the start menu with guest, admin and exit options, then runs menus forever, each choice
 * returning the next menu; Salir ends the program through System.exit.
 */
package uiMain;

import uiMain.menuConsola.MenuDeConsola;

public class Main {

	public static void main(String[] args){
		MenuDeConsola mdcIni = new MenuDeConsola();
		System.out.println("¡Bienvenido a Művezárt!");
		mdcIni.new SerInvitado();
		mdcIni.new SerAdm();
		mdcIni.new Salir();
		MenuDeConsola menuActual = mdcIni;
		while(true){
			menuActual = menuActual.lanzarMenu();
		}
	}	
	
}
