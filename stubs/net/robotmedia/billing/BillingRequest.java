// Stand-in for the in-app billing library's request answers.
package net.robotmedia.billing;

public class BillingRequest {

	public enum ResponseCode {
		/**
		 * Only two of the library's response codes.
		 */
		RESULT_OK, RESULT_USER_CANCELED
	}
}
