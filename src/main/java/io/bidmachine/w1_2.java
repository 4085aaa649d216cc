/*
 * Builds header-bidding bid tokens for a placement and keeps live tokens in a concurrent map by id
 * until they expire or are removed. a(...) picks a format-specific request builder, then collects
 * ad units from the request's placement extensions. Only if any ad unit was found does it register
 * a BidToken, start its expiry, and write the placement and token id into the payload builder. On
 * expiry the nested listener drops the token and destroys its ad request.
 */
package io.bidmachine;

import android.content.Context;

import com.ralrero.protobuf.Any;
import com.ralrero.protobuf.Message;
import com.ralrero.protobuf.adcom.Placement;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;

import interstitial.d_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import qr.c_2;

import xu.r_2;

public abstract class w1_2 {
    public static final BidMachineTrackingObject a = new BidMachineTrackingObject();
    /**
     * Per-format TokenConfiguration, looked up by the placement's AdFormat.
     */
    public static final ConcurrentHashMap b = new ConcurrentHashMap<>();
    /**
     * Live tokens by id. Entries leave through c(), on expiry or on failure.
     */
    public static final ConcurrentHashMap c = new ConcurrentHashMap<>();

    /**
     * On expiry this logs the token, removes it from c (which also stops its timer) and destroys
     * its ad request.
     */
    public static final class a_2 implements ExpirationListener {
        @Override
        public final void onExpired(Object obj) {
            BidToken bidToken = (BidToken) obj;
            rr.a_2.b("BidTokenManager", new com.applovin.impl.sdk.ad.e_2(bidToken));
            w1_2.c(bidToken.getId());
            bidToken.destroyAdRequest();
        }
    }

    /**
     * Removes the token for an id and stops its expiration. Returns null for an unknown id.
     * ConcurrentHashMap.remove throws on a null id.
     */
    public static BidToken c(String str) {
        BidToken bidToken = (BidToken) c.remove(str);
        if (bidToken != null) {
            bidToken.stopExpiration();
        }
        return bidToken;
    }

    /**
     * Merges the ad units of each extension that unpacks as a HeaderBiddingPlacement. Extensions
     * of other types, or ones that fail to unpack, are skipped silently.
     */
    public static void b(HeaderBiddingPlacement.Builder builder, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            try {
                builder.addAllAdUnits(((HeaderBiddingPlacement) ((Any) it.next()).unpack(HeaderBiddingPlacement.class)).getAdUnitsList());
            } catch (Throwable unused) {
            }
        }
    }

    public static void a(Context context, RequestTokenPayload.Builder builder, AdPlacementConfig adPlacementConfig) {
        AdRequest.AdRequestBuilderImpl adRequestBuilderImpl;
        AdRequest adRequest;
        TokenConfiguration tokenConfiguration;
        try {
            AdFormat adFormat = adPlacementConfig.getAdFormat();
            if (adFormat instanceof AdFormat.Banner) {
                adRequestBuilderImpl = new c_2.a_2(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Interstitial) {
                adRequestBuilderImpl = new d_2.a_2(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Rewarded) {
                adRequestBuilderImpl = new iw.d_2.a_2(adPlacementConfig);
            } else if (adFormat instanceof AdFormat.Native) {
                adRequestBuilderImpl = new r_2.a_2(adPlacementConfig);
            } else {
                // Unknown ad formats get no builder, so no request and no token are made.
                adRequestBuilderImpl = null;
            }
            if (adRequestBuilderImpl == null) {
                adRequest = null;
            } else {
                adRequest = adRequestBuilderImpl.build();
            }
            if (adRequest != null) {
                NetworkRegistry.registerAndInitializeCoreNetworks(context);
                AdFormat adFormat2 = adPlacementConfig.getAdFormat();
                if (adFormat2 == null) {
                    tokenConfiguration = null;
                } else {
                    tokenConfiguration = (TokenConfiguration) b.get(adFormat2);
                }
                if (tokenConfiguration == null) {
                    // Without a per-format config, the fallback has expiration time 300 and an
                    // empty ad network list.
                    tokenConfiguration = TokenConfiguration.newBuilder().setExpirationTime(300).build();
                }
                HeaderBiddingPlacement.Builder newBuilder = HeaderBiddingPlacement.newBuilder();
                // Only display and video placement builders contribute extensions; other builder
                // types are ignored.
                for (Message.Builder builder2 : (List<Message.Builder>) adRequest.collectPlacementFormats(context, tokenConfiguration.getAdNetworksList(), null)) {
                    if (builder2 instanceof Placement.DisplayPlacement.Builder) {
                        b(newBuilder, ((Placement.DisplayPlacement.Builder) builder2).getExtProtoList());
                    } else if (builder2 instanceof Placement.VideoPlacement.Builder) {
                        b(newBuilder, ((Placement.VideoPlacement.Builder) builder2).getExtProtoList());
                    }
                }
                // When no ad unit was collected, nothing is stored and the payload is left
                // unchanged.
                if (!newBuilder.getAdUnitsList().isEmpty()) {
                    BidToken bidToken = new BidToken(adRequest, tokenConfiguration.getExpirationTime(), new a_2());
                    c.put(bidToken.getId(), bidToken);
                    bidToken.startExpiration();
                    builder.getPlacementBuilder().setHbPlacement(newBuilder);
                    builder.setTokenHashValue(bidToken.getId());
                    rr.a_2.b("BidTokenManager", new v1_2(bidToken));
                }
            }
        } catch (Throwable unused) {
            // Any failure removes whatever token id the payload already carries from the live map.
            c(builder.getTokenHashValue());
        }
    }
}
