package br.ind.siam.utils;

import static br.ind.siam.utils.ExceptionUtils.message;
import static br.ind.siam.utils.ExceptionUtils.runtimeException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class FileUtils {
    public static final void append(final String txt, final String nome) {
        try {
            try (FileWriter fileWriter = new FileWriter(nome, true)) {
                try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                    try (PrintWriter out = new PrintWriter(bufferedWriter)) {
                        out.println(txt);
                    }
                }
            }
        } catch (final Exception s) {
            throw runtimeException(s, message(s));
        }
    }

    public static final boolean existsDirectory(final String path) {
        final File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    public static final boolean existsFile(final String path) {
        final File file = new File(path);
        return file.exists() && file.isFile();
    }

    public static final String fixPath(final String s) {
        return UrlUtils.unescape(s.replace("file:", ""));
    }

    public static final String fixUrl(final String s) {
        return "file:" + UrlUtils.escape(s);
    }

    public static final String fullPath(final String path) {
        final File file = new File(path);
        return file.getAbsolutePath();
    }

    public static final String getContent(final String dir) {
        final File f = new File(dir);
        String retorno;
        try {
            retorno = new String(getContentBytes(f), "UTF-8");
        } catch (final Exception s) {
            throw runtimeException(s, ExceptionUtils.message(s));
        }
        return retorno;
    }

    public static final String getContentBase64Html(final File f) {
        final String conteudo = Base64Utils.encode(getContentBytes(f));
        return "data:image/" + splitExtension(f.getName())[1] + ";base64," + conteudo;
    }

    public static final byte[] getContentBytes(final File file) {
        try {
            return Files.readAllBytes(Paths.get(file.getAbsolutePath()));
        } catch (final Exception s) {
            throw runtimeException(s, ExceptionUtils.message(s));
        }
    }

    private static final String DOT_GIF = ".gif";
    private static final String DOT_JPG = ".jpg";
    private static final String DOT_PNG = ".png";

    public static final String getExtension(final byte[] bytes) {
        String extensao = "";
        if (ArrayUtils.empty(bytes)) {
            return extensao;
        }
        if (bytes.length < 3) {
            return extensao;
        }
        final byte[] comparar = Arrays.copyOfRange(bytes, 0, 3);
        if (Arrays.equals(comparar, new byte[]{})) {
            extensao = ".gif";
        } else if (Arrays.equals(comparar, new byte[]{})) {
            extensao = DOT_JPG;
        } else if (Arrays.equals(comparar, new byte[]{})) {
            extensao = DOT_PNG;
        }
        return extensao;
    }

    public static final List<String> getFileNames(final String path) {
        return Arrays.asList(new File(path).list());
    }

    public static final List<File> getFiles(final String path) {
        final FileFilter fileFilter = new FileFilter() {
            @Override
            public boolean accept(final File f) {
                return f.isFile();
            }
        };
        final File[] files = new File(path).listFiles(fileFilter);
        return files == null ? null : Arrays.asList(files);
    }

    public static final String getLastLine(final String path, final String filename) {
        return getLastLines(path, filename, NumberUtils.ONE.intValue());
    }

    public static final String getLastLines(final String fileNameFull, final int numberOfLines) {
        InputStream in = null;
        try {
            if (existsFile(fileNameFull)) {
                in = RuntimeUtils.execute("tail -n " + numberOfLines + " " + fileNameFull);
                return ScannerUtils.readAll(in);
            } else {
                return new FileNotFoundException(fileNameFull).toString();
            }
        } catch (final Exception s) {
            throw runtimeException(s, message(s));
        } finally {
            Closer.close(in);
        }
    }

    public static final String getLastLines(final String fileNameFull, final Integer numberOfLines, final String searchText, final Integer onBefore, final Integer onAfter) {
        try {
            if (existsFile(fileNameFull)) {
                final String[] arguments = new String[3];
                arguments[0] = "/bin/sh";
                arguments[1] = "";
                arguments[2] = "tail -n " + numberOfLines + " " + quote(fileNameFull);
                if (!StringUtils.empty(searchText)) {
                    arguments[2] += " | grep ";
                    if (NumberUtils.positive(onBefore)) {
                        arguments[2] += "" + onBefore + " ";
                    }
                    if (NumberUtils.positive(onAfter)) {
                        arguments[2] += "" + onAfter + " ";
                    }
                    arguments[2] += quote(searchText);
                }
                return RuntimeUtils.executeAndWaitAfterRead(arguments);
            } else {
                return new FileNotFoundException(fileNameFull).toString();
            }
        } catch (final Exception s) {
            throw runtimeException(s, message(s));
        }
    }

    /**
     * Protege o texto para uso como um único argumento do shell.
     */
    private static String quote(final String s) {
        return "'" + s.replace("'", "'\\''") + "'";
    }

    public static final String getLastLines(final String path, final String filename, final int numberOfLines) {
        return getLastLines(path + File.separatorChar + filename, numberOfLines);
    }

    public static final String getLastLinesBackwards(final String fileNameFull, final int numberOfLines) {
        return ArrayUtils.joinBackwards(getLastLines(fileNameFull, numberOfLines).split(""), System.lineSeparator());
    }

    public static final List<String> getLines(final InputStream in) {
        final List<String> lines = new ArrayList<>();
        BufferedReader buffer = null;
        try {
            buffer = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = buffer.readLine()) != null) {
                lines.add(line);
            }
        } catch (final Exception s) {
            throw runtimeException(s, message(s));
        } finally {
            Closer.close(buffer);
        }
        return lines;
    }

    public static final String getName(final String fileNameFull) {
        final File file = new File(fileNameFull);
        return file.getName();
    }

    public static final String newName(final String prefix, final Date date, final String suffix) {
        return prefix + DateUtils.fileNameDdMmYyyyHhMmSs(date) + suffix;
    }

    public static final void save(final byte[] bytes, final String fileNameFull) {
        try {
            try (FileOutputStream stream = new FileOutputStream(fileNameFull)) {
                stream.write(bytes);
            }
        } catch (final Exception s) {
            throw runtimeException(s, message(s));
        }
    }

    public static final void save(final String s, final String fileNameFull) {
        try {
            try (PrintWriter out = new PrintWriter(fileNameFull)) {
                out.print(s);
            }
        } catch (final Exception s2) {
            throw runtimeException(s2, message(s2));
        }
    }

    public static Long size(final String path) {
        final File file = new File(path);
        return file.length();
    }

    public static final double sizeMbytes(final File file) {
        return file.length() / 1_048_576d;
    }

    public static final String sizeMbytes(final String label, final File file) {
        final DecimalFormat formatter = new DecimalFormat((label == null ? "" : "'" + label + "'") + "#,##0.00 'Mbytes'");
        return formatter.format(sizeMbytes(file));
    }

    public static final String[] splitExtension(final String s) {
        if (s == null) {
            return null;
        }
        final int index = s.lastIndexOf('.');
        return index >= 0 ? new String[]{
            s.substring(0, index),
            s.substring(index + 1)
        } : new String[]{
            s, ""
        };
    }

    private FileUtils() { }
}
