/*
 * Collects element entries into parallel lists that IndexedDescriptor copies, keeping position i
 * aligned across the names, descriptors, annotations and optional flags.
 */
package app.serial.descriptor

class SerialDescriptorBuilder(
    serialName: String,
) {
    val elementNames = ArrayList<String>()
    val elementNameSet = HashSet<String>()
    val elementDescriptors = ArrayList<SerialDescriptor>()
    val elementAnnotations = ArrayList<List<Annotation>>()
    val elementOptional = ArrayList<Boolean>()
    var annotations: List<Annotation> = emptyList()

    fun addElement(
        elementName: String,
        descriptor: SerialDescriptor,
    ) {
        // Every element added here gets no annotations and is marked as required.
        val ann = emptyList<Annotation>()

        // Check for elements with duplicate names
        require(elementNameSet.add(elementName)) { "Element with name '$elementName' is already registered" }
        // require throws IllegalArgumentException before anything is appended, so a duplicate name
        // leaves all lists unchanged.
        this.elementNames += elementName
        this.elementDescriptors += descriptor
        this.elementAnnotations += ann
        this.elementOptional += false
    }
}
