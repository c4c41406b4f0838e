/*
 * Starts playback of a sound file and returns without waiting for it to finish. A line listener
 * closes the clip when it stops, and any failure is rethrown as a runtime exception built by
 * ExceptionUtils.
 */
package br.ind.siam.utils;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

/**
 * <b>Classe utilizada para tocar arquivos WAV.</b><br>
 * 
 * <p>Esta classe utiliza a classe {@link Clip} para ouvir arquivos WAV.</p>
 *
 */
public final class AudioUtils {

	public final static void play(final String fileName) {
		Clip clip = null;
		AudioInputStream audioInputStream = null;
		try {
			audioInputStream = AudioSystem.getAudioInputStream(new File(fileName).getAbsoluteFile());
			clip = AudioSystem.getClip();
			clip.open(audioInputStream);
			// The listener needs a final reference, because clip is reassigned below.
			final Clip playing = clip;
			clip.addLineListener(new LineListener() {
				@Override
				public void update(final LineEvent event) {
					if (event.getType() == LineEvent.Type.STOP) {
						playing.close();
					}
				}
			});
			clip.start();
			// Nulling clip after start keeps the finally block from closing the playing clip. On
			// failure, clip is still set and is passed to Closer.close with the stream.
			clip = null;
		} catch (Exception exe) {
			throw ExceptionUtils.runtimeException(exe, ExceptionUtils.message(exe));
		} finally {
			Closer.close(clip, audioInputStream);
		}
	}

	private AudioUtils() {}
}
