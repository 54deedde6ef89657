/**
 * Has no fields or methods, so instances hold no state and offer only the behavior inherited from
 * Object.
 */
class planetBeanInfo {
}
