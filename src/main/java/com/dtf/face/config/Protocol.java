/*
 * The top of the parsed protocol; fastjson fills protocolContent from the JSON key of the same
 * name.
 */
package com.dtf.face.config;

public class Protocol {
    public ProtocolContent protocolContent;
}
