/*
 * Names time units in ascending size, from milliseconds up to months.
 */
package br.com.lorvizo.util.enumerations;

public enum DateResultTypeEnum {	
	MILLISEGUNDOS,
	SEGUNDOS, 
	MINUTOS, 
	HORAS, 
	DIAS,
	MESES;
}
