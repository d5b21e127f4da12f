/*
 * Reads an electronic passport over NFC on a background AsyncTask and hands the results to an
 * NfcHandler. startReading builds a BACKey from the stored document number and dates, and ReadTask
 * opens a PassportService on the tag's IsoDep. It runs PACE when EF.CardAccess lists it and falls
 * back to BAC when PACE isn't done and EF.COM can't be read. It then reads DG1, DG2, SOD, DG3 to
 * DG16, DG14 for chip authentication, DG15 for active authentication, and COM, writing parsed
 * fields and Base64 file contents into the outer class's fields. Progress goes out as (code, text)
 * pairs, and onPostExecute posts a string map plus the face bitmap only when a face image was
 * decoded.
 */
package com.zenlabex.sbd.NFC;

import android.graphics.Bitmap;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.util.ArrayMap;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import ir.ImageDecoder;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import org.jmrtd.BACKey;
import org.jmrtd.BACKeySpec;
import org.jmrtd.PACEKeySpec;
import org.jmrtd.PassportService;
import org.jmrtd.Util;
import org.jmrtd.lds.CardAccessFile;
import org.jmrtd.lds.ChipAuthenticationInfo;
import org.jmrtd.lds.ChipAuthenticationPublicKeyInfo;
import org.jmrtd.lds.LDSFileUtil;
import org.jmrtd.lds.PACEInfo;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.SecurityInfo;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG11File;
import org.jmrtd.lds.icao.DG14File;
import org.jmrtd.lds.icao.DG15File;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;
import org.jmrtd.protocol.PACEResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one tag; every startReading call starts a new ReadTask that writes into
 * these same fields.
 */
public class PassportReader {
    private Tag tag;
    /**
     * Set from doChipAuth's result and reported as "CA"; it is only assigned when DG14 can be read
     * and parsed.
     */
    private boolean caSucceeded;
    /**
     * Set from verifyActiveAuth's result and reported as "AA"; it is only assigned when DG15 can
     * be read and parsed.
     */
    private boolean aaSucceeded;
    /**
     * These three values are passed unchanged to BACKey in startReading, and doPace derives its
     * PACE key from that same BACKey.
     */
    private String passportNumber;
    private String birthDate;
    private String expirationDate;
    private NfcHandler nfcHandler;
    private final String nfcProvider = "NFCProvider";

    /**
     * Filled from DG1's MRZ info with line breaks removed; for CHN documents it may be replaced by
     * the fixMrzLine output when that version's hash matches the SOD.
     */
    private String MRZ;
    private String surname;
    private String givenName;
    private String dateOfBirth;
    private String expiryDate;
    private String documentCode;
    private String documentType;
    private String gender;
    private String issuingState;
    private String nationality;
    private String personalNumber;
    private String documentNumber;
    /**
     * Starts empty and is only filled for CHN documents, from the first place-of-birth entry in
     * DG11.
     */
    private String placeOfBirth = "";

    /**
     * Base64 strings of each file; a data group the loop in doInBackground can't read keeps "".
     */
    private String DG1 = "";
    private String DG2 = "";
    private String DG3 = "";
    private String DG4 = "";
    private String DG5 = "";
    private String DG6 = "";
    private String DG7 = "";
    private String DG8 = "";
    private String DG9 = "";
    private String DG10 = "";
    private String DG11 = "";
    private String DG12 = "";
    private String DG13 = "";
    private String DG14 = "";
    private String DG15 = "";
    private String DG16 = "";
    private String SOD = "";
    private String COM = "";
    /**
     * Set only after the face image decodes to a non-null bitmap; onPostExecute posts nothing
     * while it is false, even if every other file was read.
     */
    private boolean isDone = false;

    private boolean showReading = true;
    private boolean hasSAC = false;

    /**
     * Only stores the arguments; no NFC I/O happens until startReading.
     */
    public PassportReader(Tag tag, String passportNumber, String birthDate, String expirationDate, NfcHandler nfcHandler) {
        this.tag = tag;
        this.passportNumber = passportNumber;
        this.birthDate = birthDate;
        this.expirationDate = expirationDate;
        this.nfcHandler = nfcHandler;
    }

    public void startReading() {
        // A new key and task are built on each call; AsyncTask.execute must be called from the
        // main thread, and a task instance can run only once.
        BACKeySpec bacKey = new BACKey(passportNumber, birthDate, expirationDate);
        IsoDep isoDep = IsoDep.get(tag);
        new ReadTask(isoDep, bacKey).execute();
    }

    /**
     * Progress values are (code, text) pairs that onProgressUpdate forwards to the handler; the
     * Exception result is non-null only when closing the CardService fails.
     */
    public class ReadTask extends AsyncTask<Void, Pair<Integer, String>, Exception> {
        private IsoDep isoDep;
        private BACKeySpec bacKey;
        private Bitmap bitmap;
        private String imageBase64;
        /**
         * Polled by readDg2 and the face-image loop to stop early; doInBackground resets it to
         * false at its start, so setting it only has an effect once the task is running.
         */
        public boolean bCancelJob;
        /**
         * Kept as fields because getDg2Length reads ps directly and the outer finally of
         * doInBackground closes both.
         */
        PassportService ps = null;
        CardService cs = null;
        /**
         * is1 and is2 are closed by doInBackground's outer finally, while is12, is13 and iscom are
         * closed by their own blocks.
         */
        InputStream is1 = null;
        InputStream is2 = null;
        InputStream is3 = null;
        InputStream is4 = null;
        InputStream is5 = null;
        InputStream is6 = null;
        InputStream is7 = null;
        InputStream is8 = null;
        InputStream is9 = null;
        InputStream is10 = null;
        InputStream is11 = null;
        InputStream is12 = null;
        InputStream is13 = null;
        InputStream is14 = null;
        InputStream is15 = null;
        InputStream issod = null;
        InputStream iscom = null;
        /**
         * The task's own flag, set when EF.CardAccess lists any PACEInfo; isSACSucceeded becomes
         * true only when doPace returns a result, and that flag decides the applet selection
         * argument and whether BAC is attempted.
         */
        boolean hasSAC = false;
        boolean isSACSucceeded = false;
        PACEResult paceResult = null;

        public ReadTask(IsoDep isoDep, BACKeySpec bacKey) {
            this.isoDep = isoDep;
            this.bacKey = bacKey;
        }

        /**
         * Produces lowercase hex with two digits per byte: masking with 0xFF keeps negative bytes
         * positive, and single-digit results get a leading zero, so {0x0A, (byte) 0xFF} gives
         * "0aff". Digests are compared as these strings.
         */
        public final String bytesToHex(byte[] bytes) {
            StringBuilder result = new StringBuilder(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() == 1) {
                    result.append('0');
                }
                result.append(hex);
            }
            return result.toString();
        }

        /**
         * Sends a random 8-byte challenge through doAA and checks the chip's response with DG15's
         * public key. A key whose algorithm name contains "EC" takes the ECDSA path, and any other
         * key takes the RSA path. A null key gives false, and any exception is swallowed and also
         * gives false.
         */
        public final boolean verifyActiveAuth(PassportService ps, DG15File dg15File) {
            boolean aaStatus = false;
            try {
                PublicKey publicKey = dg15File.getPublicKey();
                if (publicKey == null)
                    return false;
                // A new random challenge is drawn on every call, so a response only verifies
                // against this call's challenge.
                byte[] challenge = new byte[8];
                new SecureRandom().nextBytes(challenge);
                String algoSignature;
                if (publicKey.getAlgorithm().contains("EC"))
                    algoSignature = "SHA256withECDSA";
                else
                    algoSignature = "SHA256withRSA";
                byte[] response = ps.doAA(publicKey, "SHA-256", algoSignature, challenge).getResponse();
                if (publicKey.getAlgorithm().contains("EC")) {
                    // The chip answers with the plain r||s form of the ECDSA signature over the challenge
                    Signature signature = Signature.getInstance("SHA256withPLAIN-ECDSA", Util.getBouncyCastleProvider());
                    signature.initVerify(publicKey);
                    signature.update(challenge);
                    aaStatus = signature.verify(response);
                } else {
                    // ISO/IEC 9796-2 scheme 1: the response recovers M1 and the digest of M1 and the challenge,
                    // the trailer names the digest ('BC' alone is SHA-1)
                    Cipher cipher = Cipher.getInstance("RSA/NONE/NoPadding", Util.getBouncyCastleProvider());
                    cipher.init(Cipher.DECRYPT_MODE, publicKey);
                    byte[] plaintext = cipher.doFinal(response);
                    // If the last byte is 0xBC, the trailer is one byte and SHA-1 is used;
                    // otherwise the byte before the last picks the digest, so a two-byte trailer
                    // starting with 0x34 picks SHA-256. With a 256-byte plaintext and SHA-256,
                    // digestEnd is 254, and the embedded digest is bytes 222 to 253.
                    int trailerLength = (plaintext[plaintext.length - 1] & 0xFF) == 0xBC ? 1 : 2;
                    // 0x33 falls through the chain below to its SHA-1 default, as does any id not
                    // listed there.
                    int hashId = trailerLength == 1 ? 0x33 : plaintext[plaintext.length - 2] & 0xFF;
                    MessageDigest md = MessageDigest.getInstance(hashId == 0x34 ? "SHA-256" : hashId == 0x35 ? "SHA-512"
                            : hashId == 0x36 ? "SHA-384" : hashId == 0x38 ? "SHA-224" : "SHA-1");
                    int digestEnd = plaintext.length - trailerLength;
                    // The digest covers the recovered message first and the challenge second;
                    // reversing the two updates would never match.
                    md.update(Util.recoverMessage(md.getDigestLength(), plaintext));
                    md.update(challenge);
                    // Compares the computed digest with the one stored just before the trailer.
                    aaStatus = MessageDigest.isEqual(md.digest(), Arrays.copyOfRange(plaintext, digestEnd - md.getDigestLength(), digestEnd));
                }
            } catch (Exception e) {
            }
            return aaStatus;
        }

        /**
         * Takes the protocol OID from the first ChipAuthenticationInfo in DG14 and runs doEACCA
         * with the first ChipAuthenticationPublicKeyInfo. It returns true only when doEACCA
         * completes without throwing, and false when DG14 has no public key info or anything
         * fails.
         */
        public final boolean doChipAuth(PassportService ps, DG14File dg14File) {
            boolean caStatus = false;
            try {
                String caOid = null;
                for (SecurityInfo info : dg14File.getSecurityInfos()) {
                    if (info instanceof ChipAuthenticationInfo) {
                        caOid = info.getObjectIdentifier();
                        break;
                    }
                }
                for (SecurityInfo securityInfo : dg14File.getSecurityInfos()) {
                    if (securityInfo instanceof ChipAuthenticationPublicKeyInfo) {
                        ChipAuthenticationPublicKeyInfo pubKeyInfo = (ChipAuthenticationPublicKeyInfo) securityInfo;
                        BigInteger keyId = pubKeyInfo.getKeyId();
                        // Without a ChipAuthenticationInfo, the OID is inferred from the key: a
                        // key marked ID_PK_DH gets DH with 3DES, and any other key gets ECDH with
                        // 3DES.
                        if (caOid == null)
                            caOid = SecurityInfo.ID_PK_DH.equals(pubKeyInfo.getObjectIdentifier())
                                    ? SecurityInfo.ID_CA_DH_3DES_CBC_CBC : SecurityInfo.ID_CA_ECDH_3DES_CBC_CBC;
                        ps.doEACCA(keyId, caOid,
                                pubKeyInfo.getObjectIdentifier(), pubKeyInfo.getSubjectPublicKey());
                        caStatus = true;
                        break;
                    }
                }
            } catch (Exception e) {

            }
            return caStatus;
        }

        /***
         * For an 88-character MRZ, removes the first filler inside the last 16 characters
         * and puts a filler in front of them instead.
         * @param mrz
         * @return
         */
        public final String fixMrzLine(String mrz) {
            // Any other length, or a slice whose first filler is at index 0 or absent, returns the
            // input unchanged; otherwise the result is still 88 characters.
            if (mrz.length() == 88) {
                String first = mrz.substring(72, 88);
                int idx = first.indexOf("<");
                if (idx > 0) {
                    // For example, the slice "1234<56789012345" loses its filler at index 4 and
                    // becomes "<123456789012345", shifting the first four characters one place
                    // right.
                    first = first.substring(0, idx) + first.substring(idx + 1);
                    return mrz.substring(0, 72) + "<" + first;
                }
            }
            return mrz;
        }

        // Reads the DG2 length from its tag header; 12704 is used when the header can't be parsed.
        public int getDg2Length() throws Exception {
            // Opens its own DG2 stream, separate from the one readDg2 consumes, reads at most 20
            // bytes of it and closes it in finally. Only readDg2's percentage depends on the
            // returned value, so a wrong length changes progress text, not the data read.
            InputStream isdg2 = null;
            int contentLength = 0;

            try {
                isdg2 = ps.getInputStream(PassportService.EF_DG2, PassportService.DEFAULT_MAX_BLOCKSIZE);
                byte[] secondBuffer = new byte[20];
                int secondReading = isdg2.read(secondBuffer);
                if (secondReading < 2) {
                    return 12704;
                } else {
                    int offset = 0;
                    // The tag must be either the single byte 0x75 or the two bytes 0x5F 0x02; any
                    // other start returns the fallback.
                    if (secondBuffer[offset] == 0x75) {
                        offset++;
                    } else {
                        if (secondBuffer[offset] != 0x5F || secondBuffer[offset + 1] != 0x02) {
                            return 12704;
                        }
                        offset += 2;
                    }

                    // Short form: below 0x80 the byte is the length itself, so 75 40 gives 64.
                    int len = secondBuffer[offset] & 0xFF;
                    if (len < 0x80) {
                        offset += 1;
                        contentLength = len;
                        return contentLength;
                    } else {
                        // Long form: the low 7 bits count the length bytes that follow, at most 4.
                        // For example, 75 82 12 34 gives numBytes 2 and builds 0x1234, which is
                        // 4660. The result counts content bytes only, not the tag and length
                        // header.
                        int numLenBytes = len & 0x7F;
                        int numBytes = numLenBytes;
                        if (numLenBytes <= 4) {
                            // All length bytes must lie inside what the single read returned.
                            if (offset + 1 + numBytes > secondReading) return 12704;
                            else {
                                contentLength = 0;

                                int valueb;
                                // offset advances each round, and offset + 1 skips the length byte
                                // itself.
                                for (int i = 0; i < numBytes; offset++) {
                                    valueb = secondBuffer[offset + 1];
                                    contentLength <<= 8;
                                    contentLength |= valueb & 0xFF;
                                    i++;
                                }
                                return contentLength;
                            }
                        } else {
                            return 12704;
                        }
                    }
                }
            } catch (final Exception e) {
                return 12704;
            } finally {
                if (isdg2 != null) {
                    try {
                        isdg2.close();
                    } catch (Exception e) {
                    }
                }
            }
        }

        /**
         * Runs the whole read on the worker thread: open the service, authenticate, read DG1, DG2
         * and SOD, run the CHN checks, copy DG3 to DG16, attempt CA, AA and COM, then decode the
         * face. Outcomes are reported by publishing pairs rather than returned; the return value
         * is null unless closing the CardService throws.
         */
        @Override
        public Exception doInBackground(Void... params) {
            DG1File dg1File;
            DG2File dg2File;
            DG11File dg11File;
            DG14File dg14File;
            DG15File dg15File;
            SODFile sodFile;
            COMFile comFile;
            // Clears any cancellation requested before the task started running.
            bCancelJob = false;
            showReading = true;
            try {
                // Timeout in milliseconds for each IsoDep transceive.
                isoDep.setTimeout(15000);
                cs = CardService.getInstance(isoDep);
                ps = new PassportService(cs, 256,
                        223, false, false);
                // The service must be open before any file can be read.
                ps.open();
                // Code 2 carries a percentage string; readDg2 later sends DG2 progress the same
                // way.
                publishProgress(new Pair<>(2, "0%"));

                //Check SAC supported or not
                try {
                    // Any failure reading or parsing EF.CardAccess counts as no PACE support.
                    CardAccessFile cardAccessFile = new CardAccessFile(ps.getInputStream(PassportService.EF_CARD_ACCESS, PassportService.DEFAULT_MAX_BLOCKSIZE));
                    for (SecurityInfo securityInfo : cardAccessFile.getSecurityInfos()) {
                        if (securityInfo instanceof PACEInfo) {
                            hasSAC = true;
                            break;
                        }
                    }
                } catch (final Exception e) {
                    e.getMessage();
                    hasSAC = false;
                }

                if (hasSAC) {
                    try {
                        // doPace throws when no PACEInfo works, which ends up here as
                        // isSACSucceeded false and leads to the BAC path.
                        paceResult = doPace(ps, bacKey, PassportService.DEFAULT_MAX_BLOCKSIZE);
                        if (paceResult != null) isSACSucceeded = true;
                        else isSACSucceeded = false;
                    } catch (final Exception e) {
                        isSACSucceeded = false;
                    }
                }
                // The argument tells the service whether PACE succeeded before the applet is
                // selected.
                ps.sendSelectApplet(isSACSucceeded);
                if (!isSACSucceeded) {
                    try {
                        // Probes access by reading one byte of EF.COM; BAC runs only if that read
                        // throws. A doBAC failure escapes to the outer CardServiceException
                        // handler.
                        ps.getInputStream(PassportService.EF_COM, PassportService.DEFAULT_MAX_BLOCKSIZE).read();
                    } catch (final Exception e) {
                        ps.doBAC(bacKey);
                    }
                }

                // DG1 is required: any failure here aborts the whole read through the outer catch.
                is1 = ps.getInputStream(PassportService.EF_DG1, PassportService.DEFAULT_MAX_BLOCKSIZE);
                dg1File = (DG1File) LDSFileUtil.getLDSFile(PassportService.EF_DG1, is1);
                surname = dg1File.getMRZInfo().getPrimaryIdentifier();
                dateOfBirth = dg1File.getMRZInfo().getDateOfBirth();
                expiryDate = dg1File.getMRZInfo().getDateOfExpiry();
                documentCode = dg1File.getMRZInfo().getDocumentCode();
                documentType = String.valueOf(dg1File.getMRZInfo().getDocumentCode());
                gender = dg1File.getMRZInfo().getGender().toString();
                issuingState = dg1File.getMRZInfo().getIssuingState();
                nationality = dg1File.getMRZInfo().getNationality();
                personalNumber = dg1File.getMRZInfo().getPersonalNumber();
                // Filler characters are stripped only from the personal number; the other fields
                // keep what MRZInfo returns.
                personalNumber = personalNumber.replace("<", "");
                documentNumber = dg1File.getMRZInfo().getDocumentNumber();
                // Removing the line breaks joins the MRZ lines into one string, which fixMrzLine's
                // 88-character check relies on.
                MRZ = dg1File.getMRZInfo().toString().replace("\n", "");
                givenName = dg1File.getMRZInfo().getSecondaryIdentifier();

                // is2 is opened before getDg2Length opens its own stream; readDg2 then consumes
                // and closes is2, using the header length only to scale its progress.
                is2 = ps.getInputStream(PassportService.EF_DG2, PassportService.DEFAULT_MAX_BLOCKSIZE);
                int dg2Length = getDg2Length();
                dg2File = readDg2(is2, dg2Length);
                issod = ps.getInputStream(PassportService.EF_SOD, PassportService.DEFAULT_MAX_BLOCKSIZE);
                sodFile = (SODFile) LDSFileUtil.getLDSFile(PassportService.EF_SOD, issod);

                // One SHA-256 instance is reused; each digest() call resets it.
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                // DG1, DG2 and SOD are Base64-encoded from the parsed files' getEncoded, not from
                // raw stream bytes.
                DG1 = Base64.getEncoder().encodeToString(dg1File.getEncoded());
                DG2 = Base64.getEncoder().encodeToString(dg2File.getEncoded());
                SOD = Base64.getEncoder().encodeToString(sodFile.getEncoded());
                // The hash check, the MRZ candidate and the DG11 place of birth only run when
                // DG1's issuing state is "CHN".
                if (issuingState.equals("CHN")) {
                    //check passport data is valid or not, support CHN data group check only
                    try {
                        Map<Integer, byte[]> datagrouphashes = sodFile.getDataGroupHashes();
                        // The SOD holds DG1's hash under key 1, and the two hashes are compared as
                        // hex strings. A missing entry makes bytesToHex throw, and the catch skips
                        // the check.
                        byte[] hashval = datagrouphashes.get(1);
                        String hashstr = bytesToHex(hashval);
                        String dg1hash = bytesToHex(md.digest(dg1File.getEncoded()));
                        if (!dg1hash.equals(hashstr)) {
                            // On a mismatch, a candidate encoding is built from a fixed 5-byte
                            // prefix plus the fixMrzLine output, and MRZ is replaced only if its
                            // SHA-256 equals the SOD hash. The DG1 Base64 string stays as read.
                            String fixedMRZ = fixMrzLine(MRZ);
                            byte[] prefixBytes = {97, 91, 95, 31, 88};
                            byte[] totalMRZBytes = new byte[prefixBytes.length + fixedMRZ.getBytes("UTF-8").length];
                            System.arraycopy(prefixBytes, 0, totalMRZBytes, 0, prefixBytes.length);
                            System.arraycopy(fixedMRZ.getBytes("UTF-8"), 0, totalMRZBytes, prefixBytes.length, fixedMRZ.getBytes("UTF-8").length);
                            byte[] digestToCheckBytes = md.digest(totalMRZBytes);
                            String digestToCheck = bytesToHex(digestToCheckBytes);
                            if (digestToCheck.equals(hashstr))
                                MRZ = fixedMRZ;
                        }
                    } catch (Exception e3) {
                        //validation problems are ignored
                    }
                    placeOfBirth = "";
                    try {
                        // An unreadable DG11 or an empty place-of-birth list leaves placeOfBirth
                        // as "".
                        is11 = ps.getInputStream(PassportService.EF_DG11, PassportService.DEFAULT_MAX_BLOCKSIZE);
                        dg11File = (DG11File) LDSFileUtil.getLDSFile(PassportService.EF_DG11, is11);
                        Base64.getEncoder().encodeToString(dg11File.getEncoded());
                        String s = dg11File.getPlaceOfBirth().get(0);
                        placeOfBirth = dg11File.getPlaceOfBirth().get(0);
                    } catch (Exception e) {
                    }
                }

                // Copies DG3 to DG16 raw, using file id 0x100 plus the number, so DG3 is 0x0103
                // and DG16 is 0x0110. Any read error leaves that group's string as "", and the
                // loop moves on to the next number.
                int dgNumber = 3;
                while (dgNumber <= 16) {
                    InputStream inputStream = null;
                    String base64Dg = "";

                    try {
                        short dgId = (short) (0x100 + dgNumber);
                        StringBuilder sb = new StringBuilder();
                        sb.append("DG");
                        sb.append(dgNumber);
                        inputStream = ps.getInputStream(dgId, PassportService.DEFAULT_MAX_BLOCKSIZE);
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        // Copies the stream to its end in 1024-byte chunks, so the group is
                        // Base64-encoded without being parsed.
                        int bufLen = 1024;
                        byte[] temp = new byte[bufLen];
                        int readBytes;
                        while ((readBytes = inputStream.read(temp)) != -1) {
                            buffer.write(temp, 0, readBytes);
                        }
                        byte[] bytes = buffer.toByteArray();
                        base64Dg = Base64.getEncoder().encodeToString(bytes);
                        int v = bytes.length;
                    } catch (final CardServiceException e) {
                        // Status 6A82 or "file not found" marks an absent group; in every failure
                        // case the group ends as "".
                        if (!e.getMessage().contains("6A82") && !e.getMessage().contains("file not found")) {
                            e.getMessage();
                        }
                    } catch (final Exception e) {
                        e.getMessage();
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception e) {
                            }
                        }
                    }

                    // DG11, DG14 and DG15 are stored here as raw Base64 and read again below as
                    // parsed files.
                    switch (dgNumber) {
                        case 3: {
                            DG3 = base64Dg;
                            break;
                        }
                        case 4: {
                            DG4 = base64Dg;
                            break;
                        }
                        case 5: {
                            DG5 = base64Dg;
                            break;
                        }
                        case 6: {
                            DG6 = base64Dg;
                            break;
                        }
                        case 7: {
                            DG7 = base64Dg;
                            break;
                        }
                        case 8: {
                            DG8 = base64Dg;
                            break;
                        }
                        case 9: {
                            DG9 = base64Dg;
                            break;
                        }
                        case 10: {
                            DG10 = base64Dg;
                            break;
                        }
                        case 11: {
                            DG11 = base64Dg;
                            break;
                        }
                        case 12: {
                            DG12 = base64Dg;
                            break;
                        }
                        case 13: {
                            DG13 = base64Dg;
                            break;
                        }
                        case 14: {
                            DG14 = base64Dg;
                            break;
                        }
                        case 15: {
                            DG15 = base64Dg;
                            break;
                        }
                        case 16: {
                            DG16 = base64Dg;
                            break;
                        }
                        default:
                            break;
                    }
                    dgNumber++;
                }

                /***
                 * chip authentication, active authentication and COM are done after the data groups
                 */
                try {
                    // CA, AA and COM each sit in their own try, so a failure in one leaves its
                    // flag unchanged or COM empty without stopping the read.
                    is12 = ps.getInputStream(PassportService.EF_DG14, PassportService.DEFAULT_MAX_BLOCKSIZE);
                    dg14File = (DG14File) LDSFileUtil.getLDSFile(PassportService.EF_DG14, is12);
                    caSucceeded = doChipAuth(ps, dg14File);
                } catch (Exception e) {
                }
                finally {
                    if (is12 != null) {
                        try {
                            is12.close();
                        } catch (Exception e) {
                        }
                    }
                }
                try {
                    is13 = ps.getInputStream(PassportService.EF_DG15, PassportService.DEFAULT_MAX_BLOCKSIZE);
                    dg15File = (DG15File) LDSFileUtil.getLDSFile(PassportService.EF_DG15, is13);
                    aaSucceeded = verifyActiveAuth(ps, dg15File);
                } catch (Exception e) {
                }
                finally {
                    if (is13 != null) {
                        try {
                            is13.close();
                        } catch (Exception e) {
                        }
                    }
                }
                try {
                    iscom = ps.getInputStream(PassportService.EF_COM, PassportService.DEFAULT_MAX_BLOCKSIZE);
                    comFile = (COMFile) LDSFileUtil.getLDSFile(PassportService.EF_COM, iscom);
                    COM = Base64.getEncoder().encodeToString(comFile.getEncoded());
                } catch (Exception e) {

                } finally {
                    if (iscom != null) {
                        try {
                            iscom.close();
                        } catch (Exception e) {
                        }
                    }
                }


                // Only the first image of the first face is used, because both loops break after
                // one pass. A DG2 with no faces leaves isDone false, so nothing is posted.
                List<FaceInfo> faces1 = dg2File.getFaceInfos();
                for (FaceInfo face1 : faces1) {
                    List<FaceImageInfo> images = face1.getFaceImageInfos();

                    for (FaceImageInfo image1 : images) {
                        int imageLength = image1.getImageLength();
                        DataInputStream dataInputStream = new DataInputStream(image1.getImageInputStream());
                        String imageType = image1.getMimeType();
                        byte[] buffer = new byte[imageLength];
                        int bytesRead = 0;
                        // Reads the image in ten steps of 10%. With newByte = i * imageLength /
                        // 100, a 12345-byte image ends its reads at 1234, 2469 and so on, with the
                        // last read ending exactly at 12345. Cancellation stops the loop before
                        // the decode at i == 100.
                        for (int i = 10; i <= 100 && !bCancelJob; i += 10) {
                            int newByte = i * imageLength / 100;
                            dataInputStream.readFully(buffer, bytesRead, newByte - bytesRead);
                            bytesRead = newByte;
                            if (i == 100) {
                                // Only a non-null decode sets bitmap, the PNG Base64 string and
                                // isDone.
                                Bitmap bitmap1 = ImageDecoder.decode(new ByteArrayInputStream(buffer, 0, newByte), imageLength, imageType);
                                if (bitmap1 != null) {
                                    bitmap = bitmap1;
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                                    byte[] compressByteArray = byteArrayOutputStream.toByteArray();
                                    imageBase64 = Base64.getEncoder().encodeToString(compressByteArray);
                                    isDone = true;
                                }
                            }
                        }
                        break;
                    }
                    break;
                }
                // Code 1 with empty text marks the end of a successful read.
                showReading = false;
                publishProgress(new Pair<>(1, ""));

            } catch (CardServiceException e) {
                // A card error whose message contains "auth" in any case is published as code 3
                // with a request to recapture the MRZ. All other card errors and exceptions are
                // published as code 0 with their message.
                boolean isAuth = e.getMessage().toLowerCase().contains("auth");
                if (isAuth) {
                    showReading = false;
                    publishProgress(new Pair<>(3, "Please recapture the MRZ of passport."));
                } else {
                    showReading = false;
                    e.getMessage();
                    System.out.println("NFC exception:" + e.getMessage());
                    publishProgress(new Pair<>(0, "NFC exception: " + e.getMessage()));
                }
            } catch (Exception e) {
                showReading = false;
                e.getMessage();
                System.out.println("NFC exception:" + e.getMessage());
                publishProgress(new Pair<>(0, "NFC exception: " + e.getMessage()));
            } finally {
                // Closes the two streams, then the PassportService, then the CardService. Only a
                // failure closing the CardService becomes the task result.
                try {
                    if (is1 != null) {
                        is1.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (is2 != null) {
                        is2.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (ps != null && ps.isOpen()) {
                        ps.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (cs != null && cs.isOpen()) {
                        cs.close();
                    }
                } catch (Exception e) {
                    return e;
                }
            }
            return null;
        }

        /**
         * Buffers the whole DG2 stream in 256-byte chunks, then parses it from memory. After each
         * chunk it publishes the share of maxRead read so far, capped at 100%, so with maxRead
         * 12000, ten chunks (2560 bytes) give 21%. It stops on end of stream or when bCancelJob is
         * set, and closes the stream it was given.
         */
        public final DG2File readDg2(InputStream inputStream, int maxRead) throws Exception {
            int chunkSize = 256;
            int read = 0;
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();

            while (true) {
                int bytesRead = 0;
                byte[] buffer = new byte[chunkSize];
                bytesRead = inputStream.read(buffer);
                if (bytesRead == -1 || bCancelJob) {
                    break;
                }

                outStream.write(buffer, 0, bytesRead);
                read += bytesRead;
                int percentBase = (int) (((float) read / (float) maxRead) * 100.0F);
                if (percentBase >= 100) {
                    percentBase = 100;
                }
                publishProgress(new Pair<>(2, percentBase + "%"));
            }
            byte[] encoded = outStream.toByteArray();
            outStream.close();
            inputStream.close();
            DG2File dg2 = (DG2File) LDSFileUtil.getLDSFile(PassportService.EF_DG2, new ByteArrayInputStream(encoded));
            return dg2;
        }

        /**
         * Derives a PACE key from the BAC key's MRZ data, reads EF.CardAccess again, and tries
         * each PACEInfo in order until doPACE succeeds, swallowing failed attempts. Read errors
         * are rethrown wrapped in RuntimeException, and if no attempt succeeds it throws, so it
         * never returns null. maxTranceiveLength only sets the block size for reading
         * EF.CardAccess.
         */
        public final PACEResult doPace(PassportService ps, BACKeySpec bacKey, int maxTranceiveLength) throws Exception {
            PACEResult paceResult = null;
            InputStream is2 = null;
            try {
                final PACEKeySpec paceKey = PACEKeySpec.createMRZKey(bacKey);
                is2 = ps.getInputStream(PassportService.EF_CARD_ACCESS, maxTranceiveLength);
                final CardAccessFile cardAccessFile = new CardAccessFile(is2);
                final Collection<SecurityInfo> securityInfoCollection = cardAccessFile.getSecurityInfos();
                List<PACEInfo> paceInfos = new ArrayList<>();
                for (final SecurityInfo securityInfo : securityInfoCollection) {
                    if (securityInfo instanceof PACEInfo) {
                        paceInfos.add((PACEInfo) securityInfo);
                    }
                }
                if (!paceInfos.isEmpty()) {
                    for (final PACEInfo paceInfo: paceInfos) {
                        try {
                            paceResult = ps.doPACE(paceKey, paceInfo.getObjectIdentifier(), PACEInfo.toParameterSpec(paceInfo.getParameterId()), paceInfo.getParameterId());
                            break; // stop at the first PACE info that succeeds
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (final GeneralSecurityException gse) {
                throw new RuntimeException(gse);
            } catch (final IOException ioe) {
                throw new RuntimeException(ioe);
            } finally {
                if (is2 != null) {
                    is2.close();
                }
            }

            if (paceResult == null) throw new Exception("PACE authentication failed");
            return paceResult;
        }

        /**
         * Runs on the main thread after doInBackground. When a face image was decoded, it posts
         * every collected field as a string map through postResult(1, 1, "", display, bitmap).
         * Optional files that are null or the text "null" become "", and AA and CA become "true"
         * or "false". Any exception while building or posting is printed and dropped.
         */
        @Override
        public void onPostExecute(Exception e) {
            try {
                if (isDone) {
                    final ArrayMap<String, String> display = new ArrayMap<>();
                    putEntry(display, "surname", surname);
                    putEntry(display, "givenName", givenName);
                    putEntry(display, "dateOfBirth", dateOfBirth);
                    putEntry(display, "expiryDate", expiryDate);
                    putEntry(display, "documentCode", documentCode);
                    putEntry(display, "documentType", documentType);
                    putEntry(display, "gender", gender);
                    putEntry(display, "issuingState", issuingState);
                    putEntry(display, "nationality", nationality);
                    putEntry(display, "personalNumber", personalNumber);
                    putEntry(display, "documentNumber", documentNumber);
                    putEntry(display, "MRZ", MRZ);
                    putEntry(display, "DG1", DG1);
                    putEntry(display, "DG2", DG2);
                    putEntry(display, "DG3", (DG3!=null && !"null".equals(DG3)) ? DG3:"");
                    putEntry(display, "DG4", (DG4!=null && !"null".equals(DG4)) ? DG4:"");
                    putEntry(display, "DG5", (DG5!=null && !"null".equals(DG5)) ? DG5:"");
                    putEntry(display, "DG6", (DG6!=null && !"null".equals(DG6)) ? DG6:"");
                    putEntry(display, "DG7", (DG7!=null && !"null".equals(DG7)) ? DG7:"");
                    putEntry(display, "DG8", (DG8!=null && !"null".equals(DG8)) ? DG8:"");
                    putEntry(display, "DG9", (DG9!=null && !"null".equals(DG9)) ? DG9:"");
                    putEntry(display, "DG10", (DG10!=null && !"null".equals(DG10)) ? DG10:"");
                    putEntry(display, "DG11", (DG11!=null && !"null".equals(DG11)) ? DG11:"");
                    putEntry(display, "DG12", (DG12!=null && !"null".equals(DG12)) ? DG12:"");
                    putEntry(display, "DG13", (DG13!=null && !"null".equals(DG13)) ? DG13:"");
                    putEntry(display, "DG14", (DG14!=null && !"null".equals(DG14)) ? DG14:"");
                    putEntry(display, "DG15", (DG15!=null && !"null".equals(DG15)) ? DG15:"");
                    putEntry(display, "DG16", (DG16!=null && !"null".equals(DG16)) ? DG16:"");
                    putEntry(display, "SOD", (SOD!=null && !"null".equals(SOD)) ? SOD:"");
                    putEntry(display, "COM", (COM!=null && !"null".equals(COM)) ? COM:"");
                    putEntry(display, "AA", aaSucceeded ? "true" : "false");
                    putEntry(display, "CA", caSucceeded ? "true" : "false");
                    putEntry(display, "placeOfBirth", placeOfBirth);
                    nfcHandler.postResult(1, 1, "", display, bitmap);
                }
            } catch (Exception ignoredException) {
                ignoredException.toString();
                System.out.println("NFC exception:" + ignoredException.getMessage());
            }
        }

        @Override
        public void onProgressUpdate(Pair<Integer, String>... values) {
            JSONObject msg = new JSONObject();
            try {
                for (int i = 0; i < values.length; i++) {
                    String indexString = "";
                    if (i != 0) {
                        indexString += i;
                    }
                    msg.put("key" + indexString, values[i].first);
                    msg.put("value" + indexString, values[i].second);
                    nfcHandler.postResult(0, values[i].first, values[i].second, null, null);
                }
            } catch (JSONException e) {
            }
        }

        /**
         * Stores "" for null or empty values, so every key is present with a non-null string.
         */
        public final void putEntry(Map<String, String> display, String key, String value) {
            if (value == null || value.isEmpty()) {
                display.put(key, "");
            } else {
                display.put(key, value);
            }
        }
    }
}
