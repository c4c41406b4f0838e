package br.ind.siam.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File helpers of br.ind.siam (FileUtils, ScannerUtils) and lorvizo's file.FileUtils, all inside
 * a temporary folder.
 */
public class FilesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static InputStream stream(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

    /** lorvizo's FileUtils under another name, next to br.ind.siam.utils.FileUtils. */
    private static final class LFile extends br.com.lorvizo.util.file.FileUtils {
    }

    @Test
    public void savesAppendsAndReadsBack() throws Exception {
        String path = new File(tmp.getRoot(), "a.txt").getPath();
        FileUtils.save("first", path);
        assertEquals("first", FileUtils.getContent(path));

        FileUtils.append("second", path);
        FileUtils.append("third", path);
        assertEquals("first" + "second" + System.lineSeparator() + "third" + System.lineSeparator(), FileUtils.getContent(path));

        // getContent decodes UTF-8 whatever the platform charset
        FileUtils.save("a\u00e7\u00e3o".getBytes(StandardCharsets.UTF_8), path);
        assertEquals("a\u00e7\u00e3o", FileUtils.getContent(path));

        assertThrows(RuntimeException.class, () -> FileUtils.getContent(new File(tmp.getRoot(), "none").getPath()));
    }

    @Test
    public void listsAndChecksFiles() throws Exception {
        File dir = tmp.newFolder("d");
        new File(dir, "x.txt").createNewFile();
        new File(dir, "sub").mkdir();

        assertTrue(FileUtils.existsFile(new File(dir, "x.txt").getPath()));
        assertFalse(FileUtils.existsFile(dir.getPath()));
        assertTrue(FileUtils.existsDirectory(dir.getPath()));
        assertEquals(Collections.singletonList(new File(dir, "x.txt")), FileUtils.getFiles(dir.getPath()));
        assertEquals(2, FileUtils.getFileNames(dir.getPath()).size());
        assertNull(FileUtils.getFiles(new File(dir, "none").getPath()));

        File mega = new File(dir, "mega.bin");
        FileUtils.save(new byte[1024 * 1024], mega.getPath());
        assertEquals(1.0, FileUtils.sizeMbytes(mega), 0);
        assertEquals(Long.valueOf(1024 * 1024), FileUtils.size(mega.getPath()));
    }

    @Test
    public void namesAndUrls() {
        assertArrayEquals(new String[]{"a.b", "txt"}, FileUtils.splitExtension("a.b.txt"));
        assertArrayEquals(new String[]{"README", ""}, FileUtils.splitExtension("README"));
        assertNull(FileUtils.splitExtension(null));
        assertEquals("file:%2Ftmp%2Fa+b", FileUtils.fixUrl("/tmp/a b"));
        assertEquals("/tmp/a b", FileUtils.fixPath(FileUtils.fixUrl("/tmp/a b")));
    }

    @Test
    public void readsStreams() {
        assertEquals(Arrays.asList("a", "", "b"), FileUtils.getLines(stream("a\n\r\nb")));
        assertEquals("", ScannerUtils.readAll(stream("")));
        assertEquals("x\ny\n", ScannerUtils.readAll(stream("x\ny\n")));
        assertEquals("abc\n\bdef\n\bg\nhi\n", ScannerUtils.readAll(stream("abcdefg\r\nhi"), 3));
        byte[] big = new byte[1300];
        big[1299] = 7;
        assertArrayEquals(big, ScannerUtils.readAllBytes(new ByteArrayInputStream(big)));
    }

    @Test
    public void lorvizoFileUtils() throws Exception {
        File src = tmp.newFile("src.bin");
        Files.write(src.toPath(), new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, LFile.toByteArray(src));

        File target = new File(tmp.getRoot(), "copy.bin");
        LFile.copyFile(src.getPath(), target.getPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));

        assertEquals("relatorio v1.pdf", LFile.removeSpecialChars("Relat\u00f3rio: v1?.PDF"));
        assertEquals("abc", LFile.removeSpecialChars("a/b\\c*\"<>|"));

        File dir = tmp.newFolder("w");
        assertTrue(LFile.canWrite(dir.getPath() + File.separator));
        assertTrue(new File(dir, "file.txt").isFile());
    }

    @Test
    public void unpacksZipInsideDestinationOnly() throws Exception {
        File zip = new File(tmp.getRoot(), "in.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("top.txt"));
            out.write("top".getBytes(StandardCharsets.US_ASCII));
            out.putNextEntry(new ZipEntry("d/inner.txt"));
            out.write("inner".getBytes(StandardCharsets.US_ASCII));
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("evil".getBytes(StandardCharsets.US_ASCII));
        }
        File dest = new File(tmp.getRoot(), "out");

        LFile.unpackZipFile(zip.getPath(), dest.getPath());

        assertEquals("top", new String(Files.readAllBytes(new File(dest, "top.txt").toPath()), StandardCharsets.US_ASCII));
        assertEquals("inner", new String(Files.readAllBytes(new File(dest, "d/inner.txt").toPath()), StandardCharsets.US_ASCII));
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }
}
