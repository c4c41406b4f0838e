/*
 * Declares three constants, consumo, temperatura and umidade, with no fields or methods.
 */
package br.ind.siam.model.enums;

public enum Parametros {
	consumo, temperatura, umidade;
}
