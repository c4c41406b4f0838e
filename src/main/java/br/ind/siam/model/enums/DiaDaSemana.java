/*
 * Days of the week plus a holiday entry, each with a distinct power-of-two value so several can
 * share one integer bit mask.
 */
package br.ind.siam.model.enums;

public enum DiaDaSemana {

    /**
     * For example, DOMINGO and SABADO combined with bitwise OR give 1 + 64 = 65.
     */
    DOMINGO((int) Math.pow(2, 0)),
    SEGUNDA_FEIRA((int) Math.pow(2, 1)),
    TERCA_FEIRA((int) Math.pow(2, 2)),
    QUARTA_FEIRA((int) Math.pow(2, 3)),
    QUINTA_FEIRA((int) Math.pow(2, 4)),
    SEXTA_FEIRA((int) Math.pow(2, 5)),
    SABADO((int) Math.pow(2, 6)),
    FERIADO((int) Math.pow(2, 7));

    public final Integer value;

    DiaDaSemana(Integer value) {
        this.value = value;
    }

}
