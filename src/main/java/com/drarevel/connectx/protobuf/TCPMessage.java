/*
 * Plain holder for one TCP message: five single-byte header values, the string fields metadata,
 * extInfo and message, and a delimiter string. The full constructor sets every field and the
 * no-argument one leaves all of them null. There are no setters, so an instance's own methods
 * never change it after construction.
 */
package com.drarevel.connectx.protobuf;

import java.io.Serializable;

public class TCPMessage implements Serializable {

    /**
     * Header values are boxed Byte, so each can be null; a caller that unboxes a null one to byte
     * gets a NullPointerException.
     */
    private Byte magic;
    private Byte version;
    private Byte device;
    private Byte type;
    private Byte metadataType;
    private String metadata;
    private String extInfo;
    private String message;
    private String delimiter;

    /**
     * Leaves every field null; toString then prints null for each one.
     */
    public TCPMessage() {

    }

    public TCPMessage(Byte magic,
                      Byte version,
                      Byte device,
                      Byte type,
                      Byte metadataType,
                      String metadata,
                      String extInfo,
                      String message,
                      String delimiter) {
        this.magic = magic;
        this.version = version;
        this.device = device;
        this.type = type;
        this.metadataType = metadataType;
        this.metadata = metadata;
        this.extInfo = extInfo;
        this.message = message;
        this.delimiter = delimiter;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public Byte getDevice() {
        return device;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public Byte getMagic() {
        return magic;
    }

    public String getMessage() {
        return message;
    }

    public String getMetadata() {
        return metadata;
    }

    public Byte getMetadataType() {
        return metadataType;
    }

    public Byte getType() {
        return type;
    }

    public Byte getVersion() {
        return version;
    }

    /**
     * Prints all nine fields and wraps the strings in single quotes, so a null string appears as
     * 'null'.
     */
    @Override
    public String toString() {
        return "TCPMessage{" +
                "magic=" + magic +
                ", version=" + version +
                ", device=" + device +
                ", type=" + type +
                ", metadataType=" + metadataType +
                ", metadata='" + metadata + '\'' +
                ", extInfo='" + extInfo + '\'' +
                ", message='" + message + '\'' +
                ", delimiter='" + delimiter + '\'' +
                '}';
    }
}
