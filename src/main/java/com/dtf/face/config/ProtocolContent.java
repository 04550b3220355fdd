/*
 * The body of the protocol: client, document, solution and storage configs plus a token, any of
 * which may be null.
 */
package com.dtf.face.config;

public class ProtocolContent {
    public AndroidClientConfig androidClientConfig;
    public AndroidDocConfig docConfig;
    public SolutionConfig solutionConfig;
    public OSSConfig dtOSSConfig;
    public String token;
}
