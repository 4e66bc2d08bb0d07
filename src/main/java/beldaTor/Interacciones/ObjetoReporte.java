/*
 * Empty abstract base type for the object that a Reporte refers to.
 */
package beldaTor.Interacciones;

public abstract class ObjetoReporte {

}
