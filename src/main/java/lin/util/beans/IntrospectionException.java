/*
 * Declares an empty class with no members and no explicit supertype.
 */
package lin.util.beans;

public class IntrospectionException 
{
}
