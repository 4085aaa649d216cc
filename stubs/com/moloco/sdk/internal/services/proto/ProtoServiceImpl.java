// Stand-in for the Moloco SDK's internal ProtoServiceImpl: protobuf encoder service.
package com.moloco.sdk.internal.services.proto;

public class ProtoServiceImpl implements ProtoService {
}
