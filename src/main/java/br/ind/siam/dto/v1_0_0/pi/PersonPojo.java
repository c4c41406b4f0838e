package br.ind.siam.dto.v1_0_0.pi;

public final class PersonPojo {

}
