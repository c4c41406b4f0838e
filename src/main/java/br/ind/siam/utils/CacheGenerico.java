package br.ind.siam.utils;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

/** <b>Classe Cacheadora Gen&eacute;rica.</b><br>
 * 
 * <p>Esta classe &eacute; usada para a captura de elementos de um dicion&aacute;rio ou
 * cach&eacute; em um sistema.</p>
 *
 * @param <K> - A chave da classe.
 * @param <V> - O valor da classe.
 */
public final class CacheGenerico<K, V> extends HashMap<K, V> {

	public static final int EXPIRATION_IN_SECONDS = 60;
	private static final long serialVersionUID = 9150148184341350933L;
	private Date lastPut;

	public CacheGenerico() {
		this.lastPut = null;
	}

	private final void checkExpiration() {
		if (lastPut != null) {
			final Date data = new Date();
			final long tempo = data.getTime() - lastPut.getTime();
			final long seconds = tempo / 1000;
			if (seconds >= EXPIRATION_IN_SECONDS) {
				super.clear();
			}
		}
	}

	@Override
	public final boolean containsKey(final Object key) {
		checkExpiration();
		return super.containsKey(key);
	}

	@Override
	public final V get(final Object key) {
		checkExpiration();
		return super.get(key);
	}

	@Override
	public final int size() {
		checkExpiration();
		return super.size();
	}

	@Override
	public final boolean isEmpty() {
		checkExpiration();
		return super.isEmpty();
	}

	@Override
	public final Set<K> keySet() {
		checkExpiration();
		return super.keySet();
	}

	@Override
	public final Collection<V> values() {
		checkExpiration();
		return super.values();
	}

	@Override
	public final Set<Entry<K, V>> entrySet() {
		checkExpiration();
		return super.entrySet();
	}

	@Override
	public final V put(K key, V value) {
		lastPut = new Date();
		return super.put(key, value);
	}
}
