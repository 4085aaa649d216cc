// Stand-in for the Moloco SDK's ConfigObject: the SDK config the init response carries.
package com.moloco.sdk.internal.services;

public class ConfigObject {
}
