// Stand-in for the Moloco SDK's internal ProtoService: protobuf encoder service.
package com.moloco.sdk.internal.services.proto;

public interface ProtoService {
}
