package br.ind.siam.dto.v1_0_0.events;

public final class DispositivoPojo {

}
