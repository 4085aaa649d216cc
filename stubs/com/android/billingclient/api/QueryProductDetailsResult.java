// Stand-in for the Google Play Billing client: the answer to a product details query.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsResult {
    private final List<ProductDetails> productDetailsList;
    private final List<UnfetchedProduct> unfetchedProductList;

    QueryProductDetailsResult(List<ProductDetails> productDetailsList, List<UnfetchedProduct> unfetchedProductList) {
        this.productDetailsList = productDetailsList;
        this.unfetchedProductList = unfetchedProductList;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }

    public List<UnfetchedProduct> getUnfetchedProductList() {
        return unfetchedProductList;
    }

    /** A product that was asked for but whose details could not be fetched. */
    public static final class UnfetchedProduct {
        private final String productId;
        private final String productType;
        private final int statusCode;

        UnfetchedProduct(String productId, String productType, int statusCode) {
            this.productId = productId;
            this.productType = productType;
            this.statusCode = statusCode;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductType() {
            return productType;
        }

        public int getStatusCode() {
            return statusCode;
        }

        @Override
        public String toString() {
            return "UnfetchedProduct{productId=" + productId + ", productType=" + productType + ", statusCode=" + statusCode + "}";
        }
    }
}
