/*
 * Holds paging and sorting state for a list: requested page and page size, sort field and
 * direction, and the derived total and page count. init normalizes page and page size against a
 * maximum chosen at construction. setTotal then derives the page count and pulls the page back
 * into range, which is why set calls them in that order. getTotalPagina unboxes total, pagina,
 * paginas and itensPorPagina, so all four must be set first, as set does.
 */
package br.ind.siam.model;

import br.ind.siam.model.OrderBy.Direction;
import br.ind.siam.utils.NumberUtils;

public final class Paginador {

    public static final Integer DEFAULT_MAX_PAGE_SIZE = 500;

    private String direcao;
    private Integer itensPorPagina;
    private String ordem;
    private Integer pagina;
    private Integer paginas;
    private Long total;

    /**
     * Upper bound on itensPorPagina, fixed per instance.
     */
    private final Integer customMaxPageSize;

    // ----------------------------------------------------------------------------------------------------
    public Paginador() {
        this(DEFAULT_MAX_PAGE_SIZE);
    }

    public Paginador(Integer maxPageSize) {
        // Falls back to DEFAULT_MAX_PAGE_SIZE of 500 when NumberUtils.positive rejects the
        // argument.
        this.customMaxPageSize = !NumberUtils.positive(maxPageSize) ? DEFAULT_MAX_PAGE_SIZE : maxPageSize;
    }

    // ----------------------------------------------------------------------------------------------------
    public final String getDirecao() {
        return this.direcao;
    }

    /**
     * Swaps ASC and DESC and returns null when no direction is set. The comparison is
     * case-sensitive, so "asc" matches neither name.
     */
    public final String getDirecaoOposta() {
        if (this.direcao == null) {
            return null;
        }
        if (this.direcao.equals(Direction.ASC.name())) {
            return Direction.DESC.name();
        }
        if (this.direcao.equals(Direction.DESC.name())) {
            return Direction.ASC.name();
        }
        return "";
    }

    /**
     * Normalizes in place. A missing or non-positive page becomes 1. A page size that is missing,
     * non-positive or above customMaxPageSize becomes that maximum, so with the default cap both 0
     * and 800 become 500.
     */
    public final String getInit() {
        if (this.pagina == null || this.pagina <= 0) {
            this.pagina = 1;
        }
        if (this.itensPorPagina == null || this.itensPorPagina <= 0 || this.itensPorPagina > this.customMaxPageSize) {
            this.itensPorPagina = this.customMaxPageSize;
        }
        return "";
    }

    public final Integer getItensPorPagina() {
        return this.itensPorPagina;
    }

    public final String getOrdem() {
        return this.ordem;
    }

    public final Integer getPagina() {
        return this.pagina;
    }

    public final Integer getPaginas() {
        return this.paginas;
    }

    public final Long getTotal() {
        return this.total;
    }

    /**
     * Items on the current page: a full page before the last, otherwise total modulo page size,
     * with remainder 0 meaning a full last page. For example, total 23 at 10 per page on page 3 of
     * 3 gives 3, while total 20 gives 10.
     */
    public final Long getTotalPagina() {
        if (this.total == 0) {
            return 0L;
        }
        if (this.pagina < this.paginas) {
            return Long.valueOf(this.itensPorPagina);
        }
        final Long modTotal = this.total % this.itensPorPagina;
        return modTotal == 0 ? Long.valueOf(this.itensPorPagina) : modTotal;
    }

    public final void init() {
        this.getInit();
    }

    /**
     * init must run before setTotal, because setTotal divides by itensPorPagina, which could still
     * be null or zero before normalization.
     */
    public final void set(Integer pagina, Integer itensPorPagina, Long total) {
        this.pagina = pagina;
        this.itensPorPagina = itensPorPagina;
        this.init();
        this.setTotal(total);
    }

    // ----------------------------------------------------------------------------------------------------
    public final void setDirecao(String direcao) {
        this.direcao = direcao;
    }

    /**
     * Stored raw; the value is clamped only when init or set runs.
     */
    public final void setItensPorPagina(Integer itensPorPagina) {
        this.itensPorPagina = itensPorPagina;
    }

    public final void setOrdem(String ordem) {
        this.ordem = ordem;
    }

    public final void setPagina(Integer pagina) {
        this.pagina = pagina;
    }

    public final void setPaginas(Integer paginas) {
        this.paginas = paginas;
    }

    public final void setTotal(Long total) {
        this.total = total;
        if (this.total != null) {
            // Ceiling division: total 23 with 10 per page gives 2 + 1 = 3 pages, while total 20
            // gives exactly 2.
            this.paginas = (int) (this.total / this.itensPorPagina + (this.total % this.itensPorPagina == 0 ? 0 : 1));
            // A page past the end is moved to the last page; with zero total there are zero pages,
            // so the page is left unchanged.
            if (this.pagina > this.paginas && this.paginas > 0) {
                this.pagina = this.paginas;
            }
        }
    }

}
