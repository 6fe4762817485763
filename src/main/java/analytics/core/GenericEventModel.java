/*
 * Adds nothing to AttributedEventModel; used for events that carry only custom attributes.
 */
package analytics.core;

public class GenericEventModel extends AttributedEventModel {

}
