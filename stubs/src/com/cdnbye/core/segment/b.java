// Stand-in for the CDNBye P2P SDK's segment load callback (com.cdnbye.core.segment.b), which no registry here
// serves: told either the failure's reason or the loaded bytes with their content type.
package com.cdnbye.core.segment;

public interface b {

    void a(String reason);

    void a(byte[] data, String contentType);
}
