package br.ind.siam.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Classe estendida para possibilitar classe {@link JAXB} conter um método
 * {@link #getTotal()}
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class AJaxbList<T> {

  /**
   * With FIELD access, JAXB binds this field to the "total" attribute; it is null when the
   * attribute is absent.
   */
  @XmlAttribute
  protected Integer total;

  /**
   * @return
   */
  public final Integer getTotal() {
    return total;
  }

  /**
   * @param total
   */
  public final void setTotal(Integer total) {
    this.total = total;
  }

}
