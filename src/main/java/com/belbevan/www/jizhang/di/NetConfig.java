/*
 * Collects certificate bytes into a process-wide static list, one complete byte array per stream
 * given to addCertificate, and hands that list to callers through getCertificatesData.
 */
package com.belbevan.www.jizhang.di;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NetConfig {

    /**
     * Shared static state: every call to addCertificate appends here, and the list lives for the
     * whole process.
     */
    private static List<byte[]> CERTIFICATES_DATA = new ArrayList<>();

    /**
     * synchronized on the class, so concurrent additions do not interleave their appends to the
     * list. A null stream is ignored.
     */
    public static synchronized void addCertificate(InputStream inputStream) {
        if (inputStream == null) return;
        try {
            List<byte[]> tempCertificateList = new ArrayList<>();
            int totalLen = 0;
            while (true) {
                // Reads in chunks sized by available(), stopping when it reports zero or less; the
                // chunks are then copied end to end into one array of the summed length.
                int available = inputStream.available();
                if (available <= 0) break;
                byte[] bytes = new byte[available];
                inputStream.read(bytes);
                tempCertificateList.add(bytes);
                totalLen = totalLen + available;
            }
            byte[] certificateData = new byte[totalLen];
            int curIndex = 0;
            for (byte[] bytes : tempCertificateList) {
                int size = bytes.length;
                System.arraycopy(bytes, 0, certificateData, curIndex, size);
                curIndex = curIndex + size;
            }
            // An IOException is printed, and nothing is added for that stream.
            CERTIFICATES_DATA.add(certificateData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared list itself rather than a copy, so certificates added later are visible
     * through it.
     */
    public static List<byte[]> getCertificatesData() {
        return CERTIFICATES_DATA;
    }

}
