/*
 * Console helpers that read integers and bounded strings from standard input, print to standard
 * output and wait for Enter. The raw-byte nextString sizes its buffer for the wanted length plus a
 * line separator, strips trailing CR/LF and then truncates through StringUtils.trunc.
 */
package br.ind.siam.utils;

import java.util.InputMismatchException;
import java.util.Scanner;

public final class ConsoleUtils {
	public static final void clear() {

		// Prints 64 blank lines, which only scrolls earlier output out of view.
		for (int i = 0; i < 64; ++i) {
			System.out.println();
		}
	}

	public static final Integer nextInt(Scanner scanner) {
		try {

			return scanner.nextInt();
		} catch (InputMismatchException e) {
			// Scanner leaves the bad token unread, so callers must skip it before retrying.
			return null;
		}
	}

	public static final String nextString(int length) throws Exception {
		/**
		 * somando o comprimento da string mais o tamanho correspondente a "nova linha"
		 */
		byte[] b = new byte[length + System.lineSeparator().length()];
		// With length 5 and "\n", the buffer holds 6 bytes, so typing "abc" then Enter gives t=4
		// and "abc"; end of stream (-1) yields "".
		int t = System.in.read(b);
		String s = t < 0 ? "" : new String(b, 0, t).replaceAll("[\\r\\n]+$", "");

		return (StringUtils.trunc(s, length));
	}

	public static final String nextString(Scanner scanner, int length) {
		return (StringUtils.trunc(scanner.next(), length));
	}

	public static final void pause() {
		pause("press ENTER key to continue... ");
	}

	public static final void pause(String message) {

		System.out.println();
		System.out.print(message);

		try {

			// Reads at most separator-length bytes, so extra typed characters stay in the stream
			// for the next read.
			System.in.read(new byte[System.lineSeparator().length()]);
		} catch (Exception e) {
			throw ExceptionUtils.runtimeException(e, ExceptionUtils.message(e));
		}
	}

	public static final void print(Object message) {
		System.out.print(message);
	}

	public static final void println() {
		System.out.println();
	}

	public static final void println(Object message) {
		System.out.println(message);
	}

	public static final void printlnAndPause(Object message) {

		println(message);
		pause();
	}

	private ConsoleUtils() {
	}
}
