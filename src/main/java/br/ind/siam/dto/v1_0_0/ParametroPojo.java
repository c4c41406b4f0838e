package br.ind.siam.dto.v1_0_0;

public final class ParametroPojo extends PojoWithFilter {

}
