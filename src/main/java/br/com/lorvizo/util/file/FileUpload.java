package br.com.lorvizo.util.file;

import br.ind.siam.utils.ExceptionUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.logging.Logger;

public class FileUpload {

    /**
     * Returns silently when host, fileName or file is null; user and password go into the URL only
     * when both are non-null.
     */
    public static void upload(final String host, final String user, final String password, final String targetFolder, final String fileName, final File file)
            throws MalformedURLException, IOException
    {

        if (host == null || fileName == null || file == null)
            return;

        StringBuffer url = new StringBuffer("ftp://");

        if (user != null && password != null) {
            // URLEncoder uses form encoding, where a space becomes "+", but in the user-info part
            // of a URL "+" is taken literally, so it is turned into "%20": "a b" gives "a+b" and
            // then "a%20b".
            url.append(URLEncoder.encode(user, "UTF-8").replace("+", "%20"));
            url.append(':');
            url.append(URLEncoder.encode(password, "UTF-8").replace("+", "%20"));
            url.append('@');
        }

        url.append(host);
        url.append('/');
        url.append(targetFolder);
        url.append('/');
        url.append(fileName);
        // ";type=i" is the FTP URL typecode for image (binary) transfer, so bytes are not altered
        // by ASCII line-ending conversion.
        url.append(";type=i");

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        Throwable failure = null;

        try {
            URL u = new URL(url.toString());
            URLConnection urlc = u.openConnection();
            // Connect and read waits are each capped at 10 seconds; a timeout reaches the caller
            // as an IOException.
            urlc.setConnectTimeout(10000);
            urlc.setReadTimeout(10000);

            bos = new BufferedOutputStream(urlc.getOutputStream());
        	bis = new BufferedInputStream(new FileInputStream(file));

            int i;

            // read byte by byte until end of stream
            while ((i = bis.read()) != -1) {
                bos.write(i);
            }

        } catch (Throwable t) {
            // The failure is recorded so the finally block knows an exception is already
            // propagating and does not replace it with its own "Input not available." error.
            failure = t;
            throw t;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ioe) {
                    throw ioe;
                }
            }

            // When the output stream was never obtained and no other error was raised, the call
            // ends with an IOException reading "Input not available."
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ioe) {
                    throw ioe;
                }
            } else if (failure == null)
                throw new IOException("Input not available.");
        }
    }

    /**
     * Makes at most retry attempts, so a retry of zero or less attempts nothing. Unlike upload,
     * user and password are appended without encoding, and errors never reach the caller, so the
     * method ends the same way whether or not the file arrived.
     */
    public static void download(final String host, int port, final String user, final String password, final String relativePath, File localFile, final int retry) {
        if (host == null || relativePath == null || localFile == null) {
            return;
        }

        StringBuffer bf = new StringBuffer("ftp://");

        if (user != null && password != null) {
            bf.append(user);
            bf.append(':');
            bf.append(password);
            bf.append('@');

        }

        bf.append(host);
        bf.append(":");
        bf.append(port);
        bf.append('/');
        bf.append(relativePath);
        bf.append(";type=i");

        int nrTentativas = 0;

        while (nrTentativas < retry) {
            nrTentativas++;

            URL u;
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;

            boolean concluido = false;

            try {
                u = new URL(bf.toString());

                URLConnection urlc = u.openConnection();
                urlc.setConnectTimeout(10000);
                urlc.setReadTimeout(10000);
                bis = new BufferedInputStream(urlc.getInputStream());
                // FileOutputStream truncates the local file, so each new attempt writes the copy
                // from the beginning rather than appending to a partial one.
                bos = new BufferedOutputStream(new FileOutputStream(localFile.getAbsoluteFile()));

                int i;

                // read byte by byte until end of stream
                while ((i = bis.read()) != -1) {
                    bos.write(i);
                }
                concluido = true;
            } catch (Exception e) {
                Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(e));
            } finally {
                // Another attempt follows when the copy did not complete or closing the local
                // file failed. Once the whole file was copied and the local file was closed, the
                // loop ends.
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException ioe) {
                        Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(ioe));                    
                    }

                    if (bos != null) {
                        try {
                            bos.close();
                            // no further attempts once the complete local file has been closed
                            if (concluido) {
                                return;
                            }
                        } catch (IOException ioe) {
                            Logger.getAnonymousLogger().severe(ExceptionUtils.getStackTraceOnlySiam(ioe));
                        }
                    }
                }

            }
        }
    }

}
