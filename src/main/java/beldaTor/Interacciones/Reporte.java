/*
 * Holds a report's reason, the object it concerns, and a pending flag that only setPendiente
 * changes.
 */
package beldaTor.Interacciones;

public class Reporte {

	private String motivo;
	private ObjetoReporte objetoReporte;
	/**
	 * Starts true and the constructor leaves it unchanged, so every new report is pending.
	 */
	private boolean pendiente = true;
	
	public String getMotivo() {
		return motivo;
	}
	
	public boolean getPendiente() {
		return pendiente;
	}
	
	public ObjetoReporte getObjetoReporte() {
		return objetoReporte;
	}
	
	
	
	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
	
	public void setPendiente(boolean pendiente) {
		this.pendiente = pendiente;
	}
	
	public void setObjetoReporte(ObjetoReporte objetoReporte) {
		this.objetoReporte = objetoReporte;
	}
	
	//Constructor
	public Reporte(String motivo, ObjetoReporte objetoReporte) {
		this.motivo = motivo;
		this.objetoReporte = objetoReporte;
	}
}
