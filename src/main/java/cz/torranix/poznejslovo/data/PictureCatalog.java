/*
 * Builds the word-and-picture data for a ten-group guessing set from scratch on every call. Each
 * private builder returns a new ArrayList of four Picture objects. Each buildGroupN pairs ten
 * words with those lists as NamedItems in a LinkedList and shuffles it, and buildAllGroups gathers
 * the ten groups in fixed order. The class has no fields, so nothing is cached or shared: two
 * calls give separate objects and usually a different word order inside each group. Picture order
 * within a word stays as inserted, 1 to 4, and the order of the groups themselves is never
 * randomized.
 */
package cz.torranix.poznejslovo.data;

import cz.torranix.poznejslovo.Picture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds only static methods and no state, so it needs no instance. The public entry points are
 * buildAllGroups and the ten buildGroupN methods; each of the 100 private picture builders is
 * called from exactly one group method.
 */
public class PictureCatalog
{
	/**
	 * Supplies the four entries stored under "list" in buildGroup6.
	 */
	private static List<Picture> buildListPictures()
	{
		// Sized for the four adds that follow, so the backing array never has to grow. A fifth add
		// would still work, because ArrayList enlarges itself.
		List<Picture> pictures = new ArrayList<Picture>(4);
		// Every entry in this class follows the same argument pattern: an identifier
		// pic_<stem>_<n> with n running 1 to 4 in insertion order, then a Czech phrase, then two
		// optional strings. The two optional strings are null here and both set in the next entry.
		pictures.add(new Picture("pic_list_1", "list papíru", null, null));
        pictures.add(new Picture("pic_list_2", "list pádla", "U.S. Navy", "Flickr"));
        pictures.add(new Picture("pic_list_3", "podzimní listí", "Peter Lindqvist", "Flickr"));
        pictures.add(new Picture("pic_list_4", "list - dopis", null, null));

		// A new list is returned and nothing keeps a reference to it, so a caller that edits or
		// reorders it does not change what the next call builds.
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "loď" in buildGroup5. The identifier stem drops diacritics
	 * (pic_lod for loď), as the other builders' stems do.
	 */
	private static List<Picture> buildShipPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_lod_1", "kosmická loď", null, null));
        pictures.add(new Picture("pic_lod_2", "chrámová loď", null, null));
        pictures.add(new Picture("pic_lod_3", "vzducholoď", null, null));
        pictures.add(new Picture("pic_lod_4", "lodní šroub", "Tomas Berger", "Flickr"));

		return pictures;
	}
	
	/**
	 * Supplies the four entries under "ocas" in buildGroup4. None of its entries sets the optional
	 * strings except the second.
	 */
	private static List<Picture> buildTailPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
        pictures.add(new Picture("pic_ocas_1", "ocas (alkohol)", null, null));
        pictures.add(new Picture("pic_ocas_2", "ocas letadla", "Oliver Grant", "Flickr"));
        pictures.add(new Picture("pic_ocas_3", "ocas ještěrky", null, null));
        pictures.add(new Picture("pic_ocas_4", "ocas komety", null, null));

        return pictures;
	}
	
	/**
	 * Supplies the four entries under "energie" in buildGroup1. All four entries leave both
	 * optional strings null.
	 */
	private static List<Picture> buildEnergyPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
        pictures.add(new Picture("pic_energie_1", "vztah hmoty a energie", null, null));
        pictures.add(new Picture("pic_energie_2", "energie sbalená na cesty", null, null));
        pictures.add(new Picture("pic_energie_3", "vnitřní energie", null, null));
        pictures.add(new Picture("pic_energie_4", "vodní elektrárna", null, null));

        return pictures;
	}
	
	/**
	 * Supplies the four entries under "David" in buildGroup9. The key keeps its capital letter,
	 * matching the casing passed in that group.
	 */
	private static List<Picture> buildDavidPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_david_1", "David a Goliáš", null, null));
		pictures.add(new Picture("pic_david_2", "Michelangelův David", null, null));
		pictures.add(new Picture("pic_david_3", "David Beckham", null, null));
		pictures.add(new Picture("pic_david_4", "Michal David", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "anděl" in buildGroup5. Only the third entry carries both
	 * optional strings.
	 */
	private static List<Picture> buildAngelPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_andel_1", "stanice metra Anděl", null, null));
		pictures.add(new Picture("pic_andel_2", "Anděl na horách", null, null));
		pictures.add(new Picture("pic_andel_3", "Mikuláš, čert, anděl", "wikiuser42", "Wikimedia Commons"));
		pictures.add(new Picture("pic_andel_4", "hudební cena Anděl", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "matka" in buildGroup8.
	 */
	private static List<Picture> buildMotherPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_matka_1", "matka představená", null, null));
		pictures.add(new Picture("pic_matka_2", "matka s mláďětem", null, null));
		pictures.add(new Picture("pic_matka_3", "Jihočeské matky", null, null));
		pictures.add(new Picture("pic_matka_4", "šroub a matka", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "půda" in buildGroup8. The stem pic_puda is the ASCII form
	 * of the key.
	 */
	private static List<Picture> buildSoilPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_puda_1", "druhy půdy", null, null));
		pictures.add(new Picture("pic_puda_2", "půdní byt", null, null));
		pictures.add(new Picture("pic_puda_3", "úrodná půda", null, null));
		pictures.add(new Picture("pic_puda_4", "půda domu", "Sam Porter", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "koleje" in buildGroup1. The last two entries both carry the
	 * optional strings.
	 */
	private static List<Picture> buildRailPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_koleje_1", "vyjeté koleje", null, null));
		pictures.add(new Picture("pic_koleje_2", "vysokoškolské koleje", null, null));
		pictures.add(new Picture("pic_koleje_3", "železniční koleje", "Henrik", "Flickr"));
		pictures.add(new Picture("pic_koleje_4", "jednokolejka", "Martin Keller", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "zámek" in buildGroup7. No entry sets the optional strings.
	 */
	private static List<Picture> buildLockPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_zamek_1", "středověký zámek", null, null));
		pictures.add(new Picture("pic_zamek_2", "zámek trezoru", null, null));
		pictures.add(new Picture("pic_zamek_3", "zámek na kolo", null, null));
		pictures.add(new Picture("pic_zamek_4", "zámek klávesnice", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "severní" in buildGroup10.
	 */
	private static List<Picture> buildNorthernPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_severni_1", "Severní Korea", null, null));
		pictures.add(new Picture("pic_severni_2", "Severní Irsko", null, null));
		pictures.add(new Picture("pic_severni_3", "Severní Amerika", null, null));
		pictures.add(new Picture("pic_severni_4", "Dobytí severního pólu", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "ledový" in buildGroup9.
	 */
	private static List<Picture> buildIcyPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_ledovy_1", "ledový salát", null, null));
		pictures.add(new Picture("pic_ledovy_2", "ledový bar", "Peter Lindqvist", "Flickr"));
		pictures.add(new Picture("pic_ledovy_3", "Severní ledový oceán", null, null));
		pictures.add(new Picture("pic_ledovy_4", "ledový čaj", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "blesk" in buildGroup5. That group also holds "skupenství",
	 * whose fourth phrase mentions blesk; the two keys stay separate NamedItems.
	 */
	private static List<Picture> buildLightningPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_blesk_1", "noviny Blesk", null, null));
		pictures.add(new Picture("pic_blesk_2", "kulový blesk", null, null));
		pictures.add(new Picture("pic_blesk_3", "blesk (fotografie)", null, null));
		pictures.add(new Picture("pic_blesk_4", "rychlý jako blesk", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "modrý" in buildGroup2. The feminine form "modrá" has its
	 * own builder and sits in buildGroup5, so the two never share a group.
	 */
	private static List<Picture> buildBluePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_modry_1", "Modrý Portugal", null, null));
		pictures.add(new Picture("pic_modry_2", "Modrý Mauricius", null, null));
		pictures.add(new Picture("pic_modry_3", "modrý měsíc", null, null));
		pictures.add(new Picture("pic_modry_4", "modrý pták", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "modrá" in buildGroup5. Its identifiers use the stem
	 * pic_modra, distinct from pic_modry, so the two lists cannot collide.
	 */
	private static List<Picture> buildBlueFemininePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_modra_1", "Žlutý pes - Modrá", null, null));
		pictures.add(new Picture("pic_modra_2", "modrá knížka", null, null));
		pictures.add(new Picture("pic_modra_3", "modrá obrazovka smrti", null, null));
		pictures.add(new Picture("pic_modra_4", "modrá krev", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "vazba" in buildGroup1.
	 */
	private static List<Picture> buildBondPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_vazba_1", "chemická vazba", null, null));
		pictures.add(new Picture("pic_vazba_2", "mohutný člověk", "Jay Cutler", "Wikimedia Commons"));
		pictures.add(new Picture("pic_vazba_3", "zadržovací vazba", null, null));
		pictures.add(new Picture("pic_vazba_4", "kroužková vazba", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "hod" in buildGroup7. Only the last entry sets the optional
	 * strings.
	 */
	private static List<Picture> buildThrowPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_hod_1", "hod oštěpem", null, null));
		pictures.add(new Picture("pic_hod_2", "moravské hody", null, null));
		pictures.add(new Picture("pic_hod_3", "Boží hod vánoční", null, null));		
		pictures.add(new Picture("pic_hod_4", "hod kostkou", "MissGarden", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "rudý" in buildGroup4.
	 */
	private static List<Picture> buildRedPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_rudy_1", "Rudý baron", null, null));
		pictures.add(new Picture("pic_rudy_2", "Mars - rudá planeta", null, null));
		pictures.add(new Picture("pic_rudy_3", "Rudá armáda", null, null));
		pictures.add(new Picture("pic_rudy_4", "Vinnetou - rudý gentleman", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "slepá" in buildGroup4. The stem pic_slepa follows the
	 * feminine key, even though some phrases use other genders.
	 */
	private static List<Picture> buildBlindPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_slepa_1", "slepý náboj", null, null));
		pictures.add(new Picture("pic_slepa_2", "slepá mapa", null, null));
		pictures.add(new Picture("pic_slepa_3", "slepá spravedlnost", null, null));
		pictures.add(new Picture("pic_slepa_4", "slepé rameno řeky", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "kopat" in buildGroup1. The second and fourth entries carry
	 * the optional strings.
	 */
	private static List<Picture> buildKickPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_kopat_1", "výkop", null, null));
		pictures.add(new Picture("pic_kopat_2", "fotbal", "Lukas Brenner", "Flickr"));
		pictures.add(new Picture("pic_kopat_3", "krtek na tunely", null, null));
		pictures.add(new Picture("pic_kopat_4", "bojový kop", "U.S. Navy", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "hnízdo" in buildGroup3.
	 */
	private static List<Picture> buildNestPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_hnizdo_1", "kulometné hnízdo", null, null));
		pictures.add(new Picture("pic_hnizdo_2", "Igor Hnízdo", null, null));
		pictures.add(new Picture("pic_hnizdo_3", "hnízdo na hlavě", null, null));
		pictures.add(new Picture("pic_hnizdo_4", "vosí hnízdo (cukroví)", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "sedlo" in buildGroup10.
	 */
	private static List<Picture> buildSaddlePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_sedlo_1", "horské sedlo", null, null));
		pictures.add(new Picture("pic_sedlo_2", "sedlo na kole", null, null));
		pictures.add(new Picture("pic_sedlo_3", "sedlo na koně", "Felix Moravec", "Flickr"));
		pictures.add(new Picture("pic_sedlo_4", "to sedlo", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "hřeben" in buildGroup3. The stem pic_hreben drops the háček
	 * from the key.
	 */
	private static List<Picture> buildRidgePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_hreben_1", "horský hřeben", null, null));
		pictures.add(new Picture("pic_hreben_2", "hřeben na vlasy", null, null));
		pictures.add(new Picture("pic_hreben_3", "makový hřeben", null, null));
		pictures.add(new Picture("pic_hreben_4", "kohoutův hřebínek", "Elena Vargas Moore", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "tisk" in buildGroup6. The first and fourth entries carry
	 * the optional strings.
	 */
	private static List<Picture> buildPrintPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_tisk_1", "3D tisk", "starlightsketch", "deviantART"));
		pictures.add(new Picture("pic_tisk_2", "denní tisk", null, null));
		pictures.add(new Picture("pic_tisk_3", "knihtisk", null, null));
		pictures.add(new Picture("pic_tisk_4", "stisk ruky", "Owen Ashford", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "granát" in buildGroup10.
	 */
	private static List<Picture> buildGarnetPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_granat_1", "granát - drahokam", null, null));
		pictures.add(new Picture("pic_granat_2", "hod granátem", null, null));
		pictures.add(new Picture("pic_granat_3", "dělostřelecký granát", null, null));
		pictures.add(new Picture("pic_granat_4", "Granátové jablko", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "trpaslík" in buildGroup3.
	 */
	private static List<Picture> buildDwarfPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_trpaslik_1", "Červený trpaslík", null, null));
		pictures.add(new Picture("pic_trpaslik_2", "sádra (sádrový trpaslík)", null, null));
		pictures.add(new Picture("pic_trpaslik_3", "Sněhurka (a 7 trpaslíků)", null, null));
		pictures.add(new Picture("pic_trpaslik_4", "trpasličí Pinč", "Gardenfan", "Wikimedia Commons"));
		
		return pictures;
	}
	
	/**
	 * Calls the ten group builders in a fixed order, so index 0 holds group 1 and index 9 holds
	 * group 10. Only the words inside each group are shuffled, never the groups.
	 */
	public static List<LinkedList<NamedItems>> buildAllGroups()
	{
		// A plain ArrayList with default capacity; ten adds fit after at most one internal growth,
		// so sizing it is not needed for correctness.
		List<LinkedList<NamedItems>> groups = new ArrayList<LinkedList<NamedItems>>();
		
		// Each call rebuilds everything: 10 groups times 10 words times 4 pictures gives 400
		// Picture objects and 100 NamedItems per call.
		groups.add(buildGroup1());
		groups.add(buildGroup2());
		groups.add(buildGroup3());
		groups.add(buildGroup4());
		groups.add(buildGroup5());
		groups.add(buildGroup6());
		groups.add(buildGroup7());
		groups.add(buildGroup8());
		groups.add(buildGroup9());
		groups.add(buildGroup10());
		
		// The caller receives mutable lists; shuffling or removing inside one group affects only
		// this result, because nothing here keeps a copy.
		return groups;
	}
	
	/**
	 * Supplies the four entries under "koník" in buildGroup2.
	 */
	private static List<Picture> buildPonyPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_konik_1", "mořský koník", null, null));
		pictures.add(new Picture("pic_konik_2", "luční koník", "Bluemeadow", "Wikimedia Commons"));
		pictures.add(new Picture("pic_konik_3", "kancelářská sešívačka", null, null));
		pictures.add(new Picture("pic_konik_4", "malý kůň", "farmphotos", "Wikimedia Commons"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "hvězda" in buildGroup9. No entry sets the optional strings.
	 */
	private static List<Picture> buildStarPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_hvezda_1", "betlémská hvězda", null, null));
		pictures.add(new Picture("pic_hvezda_2", "Hvězdné války", null, null));
		pictures.add(new Picture("pic_hvezda_3", "filmová hvězda", null, null));
		pictures.add(new Picture("pic_hvezda_4", "Princezna se zlatou hvězdou", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "soubor" in buildGroup7.
	 */
	private static List<Picture> buildFilePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_soubor_1", "počítačový soubor", null, null));
		pictures.add(new Picture("pic_soubor_2", "taneční soubor", null, null));
		pictures.add(new Picture("pic_soubor_3", "pěvecký soubor", null, null));
		pictures.add(new Picture("pic_soubor_4", "statistický soubor", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "Itálie" in buildGroup1. Only the first entry carries the
	 * optional strings.
	 */
	private static List<Picture> buildItalyPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_italie_1", "italské těstoviny", "Foodista", "Wikimedia Commons"));
		pictures.add(new Picture("pic_italie_2", "Mona Lisa", null, null));
		pictures.add(new Picture("pic_italie_3", "římský akvadukt", null, null));
		pictures.add(new Picture("pic_italie_4", "italská mafie", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "adresa" in buildGroup4.
	 */
	private static List<Picture> buildAddressPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_adresa_1", "URL", null, null));
		pictures.add(new Picture("pic_adresa_2", "číslo domu", null, null));
		pictures.add(new Picture("pic_adresa_3", "emailová adresa", null, null));
		pictures.add(new Picture("pic_adresa_4", "poštovní adresa", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "kufr" in buildGroup4.
	 */
	private static List<Picture> buildSuitcasePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_kufr_1", "televizní pořad Kufr", null, null));
		pictures.add(new Picture("pic_kufr_2", "cestovní kufr", "Travel Guy 2000", "Flickr"));
		pictures.add(new Picture("pic_kufr_3", "zvedl se mu kufr", null, null));
		pictures.add(new Picture("pic_kufr_4", "kufr auta", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "libra" in buildGroup6.
	 */
	private static List<Picture> buildPoundPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_libra_1", "Britská libra", "Images Money", "Flickr"));
		pictures.add(new Picture("pic_libra_2", "znamení Váhy (lat. Libra)", null, null));
		pictures.add(new Picture("pic_libra_3", "váhová jednotka", null, null));
		pictures.add(new Picture("pic_libra_4", "souhvězdí Váhy (lat. Libra)", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "koleno" in buildGroup7.
	 */
	private static List<Picture> buildKneePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_koleno_1", "koleno potrubí", null, null));
		pictures.add(new Picture("pic_koleno_2", "pečené vepřové koleno", null, null));
		pictures.add(new Picture("pic_koleno_3", "kolínka - těstoviny", null, null));
		pictures.add(new Picture("pic_koleno_4", "kop kolenem", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "jádro" in buildGroup2. The stem pic_jadro is the ASCII form
	 * of the key.
	 */
	private static List<Picture> buildCorePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_jadro_1", "jaderná ponorka", null, null));
		pictures.add(new Picture("pic_jadro_2", "jádro ořechu", null, null));
		pictures.add(new Picture("pic_jadro_3", "jádro planety", null, null));
		pictures.add(new Picture("pic_jadro_4", "jaderná fůze", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "svoboda" in buildGroup3.
	 */
	private static List<Picture> buildFreedomPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_svoboda_1", "Svobodní (pol. strana)", "Strana svobodných občanů", "Wikimedia Commons"));
		pictures.add(new Picture("pic_svoboda_2", "Ludvík Svoboda\t", null, null));
		pictures.add(new Picture("pic_svoboda_3", "Socha Svobody", null, null));
		pictures.add(new Picture("pic_svoboda_4", "revoluce", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "houba" in buildGroup7. The third and fourth entries carry
	 * the optional strings.
	 */
	private static List<Picture> buildMushroomPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_houba_1", "mořská houba", null, null));
		pictures.add(new Picture("pic_houba_2", "houba na tabuli", null, null));
		pictures.add(new Picture("pic_houba_3", "les plný hub", "Robert Hale", "Wikimedia Commons"));
		pictures.add(new Picture("pic_houba_4", "houba na nádobí", "Louisiana State University", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "lopatka" in buildGroup8.
	 */
	private static List<Picture> buildShoulderPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_lopatka_1", "lopatka a smeták", null, null));
		pictures.add(new Picture("pic_lopatka_2", "lopatka - kost\t", null, null));
		pictures.add(new Picture("pic_lopatka_3", "lopatky turbíny", "Nathan Cole", "Flickr"));
		pictures.add(new Picture("pic_lopatka_4", "lopatka a kyblík", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "koruna" in buildGroup6.
	 */
	private static List<Picture> buildCrownPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_koruna_1", "česká koruna", null, null));
		pictures.add(new Picture("pic_koruna_2", "královská koruna", null, null));
		pictures.add(new Picture("pic_koruna_3", "koruna stromu", null, null));
		pictures.add(new Picture("pic_koruna_4", "zubní korunka", "D-institut", "Wikimedia Commons"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "most" in buildGroup9.
	 */
	private static List<Picture> buildBridgePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_most_1", "Karel IV", null, null));
		pictures.add(new Picture("pic_most_2", "stanice metra Můstek", null, null));
		pictures.add(new Picture("pic_most_3", "Most přes řeku Kwai", null, null));
		pictures.add(new Picture("pic_most_4", "Mostecká uhelná pánev", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "klika" in buildGroup3.
	 */
	private static List<Picture> buildHandlePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_klika_1", "klika u dveří", null, null));
		pictures.add(new Picture("pic_klika_2", "kliková hřídel", null, null));
		pictures.add(new Picture("pic_klika_3", "štěstí", null, null));
		pictures.add(new Picture("pic_klika_4", "klika flašinetu", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "pila" in buildGroup6. Three of its four entries carry the
	 * optional strings.
	 */
	private static List<Picture> buildSawPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_pila_1", "motorová pila", "Erik Vance", "Flickr"));
		pictures.add(new Picture("pic_pila_2", "(pře)pila", "sawdustjoe", "Flickr"));
		pictures.add(new Picture("pic_pila_3", "kotoučová pila", "Simon Hart", "Flickr"));
		pictures.add(new Picture("pic_pila_4", "ruční pila", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "ucho" in buildGroup8.
	 */
	private static List<Picture> buildEarPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_ucho_1", "náušnice", "Adam Ford", "Flickr"));
		pictures.add(new Picture("pic_ucho_2", "Jidášovo ucho", null, null));
		pictures.add(new Picture("pic_ucho_3", "film Ucho", null, null));
		pictures.add(new Picture("pic_ucho_4", "ucho hrnku", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "hlasitý" in buildGroup5. Its phrases never contain the key
	 * itself, unlike most builders.
	 */
	private static List<Picture> buildLoudPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_hlasity_1", "sbíječka", null, null));
		pictures.add(new Picture("pic_hlasity_2", "rockový koncert", "Lars Holm", "Flickr"));
		pictures.add(new Picture("pic_hlasity_3", "ohňostroj", "nightsky", "Flickr"));
		pictures.add(new Picture("pic_hlasity_4", "rušná ulice", "Ming Zhao", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "mokrý" in buildGroup9. All four entries set both optional
	 * strings.
	 */
	private static List<Picture> buildWetPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_mokry_1", "mokrý pes", "Ravi Perera", "Flickr"));
		pictures.add(new Picture("pic_mokry_2", "déšť", "raincloud7", "Flickr"));
		pictures.add(new Picture("pic_mokry_3", "mokré prádlo", "Sly Fox", "Wikimedia Commons"));
		pictures.add(new Picture("pic_mokry_4", "plavkyně", "FilmGirl", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "park" in buildGroup1. The first three entries carry the
	 * optional strings.
	 */
	private static List<Picture> buildParkPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_park_1", "Central Park, NY", "Henry Walsh", "Flickr"));
		pictures.add(new Picture("pic_park_2", "Jurský park", "Luis Ortega", "Flickr"));
		pictures.add(new Picture("pic_park_3", "South Park", "Noah Brooks", "Flickr"));
		pictures.add(new Picture("pic_park_4", "NP Šumava", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "široký" in buildGroup9.
	 */
	private static List<Picture> buildWidePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_siroky_1", "dlouhý, široký a bystrozraký", null, null));
		pictures.add(new Picture("pic_siroky_2", "široký úsměv", "Victor Hughes", "Wikimedia Commons"));
		pictures.add(new Picture("pic_siroky_3", "širák (klobouk)", null, null));
		pictures.add(new Picture("pic_siroky_4", "široký výběr", "Anna und Jonas Weber", "Wikimedia Commons"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "síť" in buildGroup8. Three entries set the optional
	 * strings, and the stem pic_sit drops both diacritics.
	 */
	private static List<Picture> buildNetPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_sit_1", "pavučina", "WebStockArt", "deviantART"));
		pictures.add(new Picture("pic_sit_2", "internet", "The Opte Project", "Wikimedia Commons"));
		pictures.add(new Picture("pic_sit_3", "tenisová síť", null, null));
		pictures.add(new Picture("pic_sit_4", "rybolov se sítí", "Dimitrios", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "suchý" in buildGroup8.
	 */
	private static List<Picture> buildDryPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_suchy_1", "suchý gin", "Laura Benson", "Flickr"));
		pictures.add(new Picture("pic_suchy_2", "Jiří Suchý", null, null));
		pictures.add(new Picture("pic_suchy_3", "suchý led", null, null));
		pictures.add(new Picture("pic_suchy_4", "sušené ovoce", "Fruitlover", "Wikimedia Commons"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "syrový" in buildGroup8.
	 */
	private static List<Picture> buildRawPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_syrovy_1", "suši", "George Mills", "Flickr"));
		pictures.add(new Picture("pic_syrovy_2", "generál Jan Syrový", null, null));
		pictures.add(new Picture("pic_syrovy_3", "tatarský biftek", "Pragophoto", "Wikimedia Commons"));
		pictures.add(new Picture("pic_syrovy_4", "syrová zelenina", "Chris Dalton", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "ticho" in buildGroup10.
	 */
	private static List<Picture> buildSilencePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_ticho_1", "Odilon Redon, Le Silence", null, null));
		pictures.add(new Picture("pic_ticho_2", "šeptání", "Bruno Whitfield", "Flickr"));
		pictures.add(new Picture("pic_ticho_3", "Tichý oceán", null, null));
		pictures.add(new Picture("pic_ticho_4", "Tichá noc", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "karta" in buildGroup6.
	 */
	private static List<Picture> buildCardPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_karta_1", "platební karta", "Ryan Scott Wells", "Flickr"));
		pictures.add(new Picture("pic_karta_2", "paměťová karta", "Sven Dahl", "Flickr"));
		pictures.add(new Picture("pic_karta_3", "červená karta", "Tyler Reed", "Flickr"));
		pictures.add(new Picture("pic_karta_4", "grafická karta", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "linka" in buildGroup6.
	 */
	private static List<Picture> buildCablePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_linka_1", "pevná linka", "Frank Costa", "Flickr"));
		pictures.add(new Picture("pic_linka_2", "montážní linka", null, null));
		pictures.add(new Picture("pic_linka_3", "kuchyňská linka", null, null));
		pictures.add(new Picture("pic_linka_4", "linka MHD", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "křivý" in buildGroup7.
	 */
	private static List<Picture> buildCrookedPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_krivy_1", "křivý nos", null, null));
		pictures.add(new Picture("pic_krivy_2", "křivá přísaha", null, null));
		pictures.add(new Picture("pic_krivy_3", "Křivoklát", null, null));
		pictures.add(new Picture("pic_krivy_4", "křivé zuby", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "pivo" in buildGroup4.
	 */
	private static List<Picture> buildBeerPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		// The phrase "voda" also appears in the "živel" list. Only the identifiers (pic_pivo_1
		// versus pic_zivel_3) differ, so code that matches entries should compare identifiers, not
		// phrases.
		pictures.add(new Picture("pic_pivo_1", "voda", null, null));
		pictures.add(new Picture("pic_pivo_2", "chmel", "Hugh Brewer", "Flickr"));
		pictures.add(new Picture("pic_pivo_3", "slad", null, null));
		pictures.add(new Picture("pic_pivo_4", "sklenice", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "kapsa" in buildGroup1. It is the first word added there,
	 * but the shuffle hides that position.
	 */
	private static List<Picture> buildPocketPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_kapsa_1", "plněná kapsa", null, null));
		pictures.add(new Picture("pic_kapsa_2", "kapsáři", null, null));
		pictures.add(new Picture("pic_kapsa_3", "kapesník", null, null));
		pictures.add(new Picture("pic_kapsa_4", "kapesní nůž", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "svaz" in buildGroup2.
	 */
	private static List<Picture> buildUnionPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_svaz_1", "Český zahrádkářský svaz", null, null));
		pictures.add(new Picture("pic_svaz_2", "svazek klíčů", null, null));
		pictures.add(new Picture("pic_svaz_3", "manželský svazek", null, null));
		pictures.add(new Picture("pic_svaz_4", "Sovětský svaz", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "nový" in buildGroup6.
	 */
	private static List<Picture> buildNewPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_novy_1", "Nový svět", null, null));
		pictures.add(new Picture("pic_novy_2", "Nový rok", null, null));
		pictures.add(new Picture("pic_novy_3", "Oldřich Nový", null, null));
		pictures.add(new Picture("pic_novy_4", "Nový Zéland", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "kód" in buildGroup3.
	 */
	private static List<Picture> buildCodePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_kod_1", "zdrojový kód", null, null));
		pictures.add(new Picture("pic_kod_2", "čárový kód", null, null));
		pictures.add(new Picture("pic_kod_3", "šifra", null, null));
		pictures.add(new Picture("pic_kod_4", "genetický kód", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "nejvyšší" in buildGroup5.
	 */
	private static List<Picture> buildHighestPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_nejvyssi_1", "Nejvyšší kontrolní úřad", null, null));
		pictures.add(new Picture("pic_nejvyssi_2", "nevyšší povolená rychlost", null, null));
		pictures.add(new Picture("pic_nejvyssi_3", "nejvyšší čas", null, null));
		pictures.add(new Picture("pic_nejvyssi_4", "nevyšší budova světa", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "pravý" in buildGroup4.
	 */
	private static List<Picture> buildRightPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_pravy_1", "pravá ruka", null, null));
		pictures.add(new Picture("pic_pravy_2", "Cibulka - Pravý Blok", null, null));
		pictures.add(new Picture("pic_pravy_3", "pravý klik", null, null));
		pictures.add(new Picture("pic_pravy_4", "pravý úhel", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "růže" in buildGroup9.
	 */
	private static List<Picture> buildRosePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_ruze_1", "růženec", null, null));
		pictures.add(new Picture("pic_ruze_2", "Šípková Růženka", null, null));
		pictures.add(new Picture("pic_ruze_3", "Jméno růže", null, null));
		pictures.add(new Picture("pic_ruze_4", "Růže šípková", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "Orion" in buildGroup6.
	 */
	private static List<Picture> buildOrionPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_orion_1", "souhvězdí Orion", "Jan Visser", "Flickr"));
		pictures.add(new Picture("pic_orion_2", "Orionův pás (Men in Black)", null, null));
		pictures.add(new Picture("pic_orion_3", "čokoláda Orion", null, null));
		pictures.add(new Picture("pic_orion_4", "kosmická loď Orion", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "mocný" in buildGroup7.
	 */
	private static List<Picture> buildPowerfulPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_mocny_1", "mocný člověk", "Presidential Press and Information Office", "Wikimedia Commons"));
		pictures.add(new Picture("pic_mocny_2", "nemocný", null, null));
		pictures.add(new Picture("pic_mocny_3", "pero mocnější než meč", null, null));
		pictures.add(new Picture("pic_mocny_4", "druhá mocnina", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "skupenství" in buildGroup5.
	 */
	private static List<Picture> buildMatterStatePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_skupenstvi_1", "pevné skupenství vody", "Alistair Reid", "Wikimedia Commons"));
		pictures.add(new Picture("pic_skupenstvi_2", "železo v kapalné podobě", null, null));
		pictures.add(new Picture("pic_skupenstvi_3", "hořící plyn", null, null));
		pictures.add(new Picture("pic_skupenstvi_4", "blesk (plazma)", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "sedm" in buildGroup9.
	 */
	private static List<Picture> buildSevenPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_sedm_1", "Sedm (smrtelných hříchů)", null, null));
		pictures.add(new Picture("pic_sedm_2", "Windows 7", null, null));
		pictures.add(new Picture("pic_sedm_3", "sedm krčních obratlů", null, null));
		pictures.add(new Picture("pic_sedm_4", "agent 007", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "živel" in buildGroup9.
	 */
	private static List<Picture> buildElementPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_zivel_1", "oheň", null, null));
		pictures.add(new Picture("pic_zivel_2", "vzduch", null, null));
		pictures.add(new Picture("pic_zivel_3", "voda", null, null));
		pictures.add(new Picture("pic_zivel_4", "země", "Walter Penn", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "východ" in buildGroup1.
	 */
	private static List<Picture> buildExitPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_vychod_1", "východ slunce", "Sarah Collins", "Flickr"));
		pictures.add(new Picture("pic_vychod_2", "světové strany", null, null));
		// Only the third argument is set here and the fourth stays null, a mix that also occurs
		// once more in the "chod" list. Code that reads these fields must not assume both are set
		// together.
		pictures.add(new Picture("pic_vychod_3", "nouzový východ", "Marie Lambert", null));
		pictures.add(new Picture("pic_vychod_4", "Blízký východ", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "ráno" in buildGroup4.
	 */
	private static List<Picture> buildMorningPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_rano_1", "kokrhající kohout", null, null));
		pictures.add(new Picture("pic_rano_2", "anglická snídaně", "Tom Baxter", "Flickr"));
		pictures.add(new Picture("pic_rano_3", "káva", "beanshots.example", "Flickr"));
		pictures.add(new Picture("pic_rano_4", "čištění zubů", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "jeřáb" in buildGroup7.
	 */
	private static List<Picture> buildCranePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_jerab_1", "Jeřáb Kanadský", null, null));
		pictures.add(new Picture("pic_jerab_2", "jeřabiny", "Kaja Tamm", "Wikimedia Commons"));
		pictures.add(new Picture("pic_jerab_3", "jeřáb ve výrobní hale", null, null));
		pictures.add(new Picture("pic_jerab_4", "kontejnerový jeřáb", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "kříž" in buildGroup3.
	 */
	private static List<Picture> buildCrossPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_kriz_1", "Maltézský  kříž", null, null));
		pictures.add(new Picture("pic_kriz_2", "křížový šroubovák", null, null));
		pictures.add(new Picture("pic_kriz_3", "křížová kost", null, null));
		pictures.add(new Picture("pic_kriz_4", "křižák", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "hrát" in buildGroup2.
	 */
	private static List<Picture> buildPlayPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_hrat_1", "desková hra", null, null));
		pictures.add(new Picture("pic_hrat_2", "volejbal", "Neil Harper", "Wikimedia Commons"));
		pictures.add(new Picture("pic_hrat_3", "počítačové hry", null, null));
		pictures.add(new Picture("pic_hrat_4", "hrát na housle", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "prostor" in buildGroup2.
	 */
	private static List<Picture> buildSpacePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_prostor_1", "Eukleidovský prostor", null, null));
		pictures.add(new Picture("pic_prostor_2", "Nový Prostor", null, null));
		pictures.add(new Picture("pic_prostor_3", "vesmírný prostor", null, null));
		pictures.add(new Picture("pic_prostor_4", "prostorný byt", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "vlna" in buildGroup8.
	 */
	private static List<Picture> buildWavePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_vlna_1", "vlněný svetr", null, null));
		pictures.add(new Picture("pic_vlna_2", "surfování na vlnách", "The Last Minute", "Wikimedia Commons"));
		pictures.add(new Picture("pic_vlna_3", "rádiové vlny", null, null));
		pictures.add(new Picture("pic_vlna_4", "rázová vlna", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "těžký" in buildGroup8.
	 */
	private static List<Picture> buildHeavyPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_tezky_1", "těžký průmysl", null, null));
		pictures.add(new Picture("pic_tezky_2", "Těžkej Pokondr", null, null));
		pictures.add(new Picture("pic_tezky_3", "těžká váha", null, null));
		pictures.add(new Picture("pic_tezky_4", "těžítko", "Heavy Metal Fan", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "hromada" in buildGroup2.
	 */
	private static List<Picture> buildHeapPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_hromada_1", "valná hromada", null, null));
		pictures.add(new Picture("pic_hromada_2", "hromadná nehoda", null, null));
		pictures.add(new Picture("pic_hromada_3", "hromada uhlí", "Mikko Laine", "Wikimedia Commons"));
		pictures.add(new Picture("pic_hromada_4", "hromadná doprava", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "nekonečný" in buildGroup3.
	 */
	private static List<Picture> buildInfinitePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_nekonecny_1", "Nekonečný příběh", null, null));
		pictures.add(new Picture("pic_nekonecny_2", "fraktál", null, null));
		pictures.add(new Picture("pic_nekonecny_3", "Daniel Nekonečný", null, null));
		pictures.add(new Picture("pic_nekonecny_4", "Ouroboros - symbol nekonečna", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "obíhat" in buildGroup10. Its stem pic_obihat uses the verb
	 * form of the key.
	 */
	private static List<Picture> buildOrbitPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_obihat_1", "planety obíhají Slunce", null, null));
		pictures.add(new Picture("pic_obihat_2", "obíhat úřady", null, null));
		pictures.add(new Picture("pic_obihat_3", "oběh hotovosti", "Cashflow", "Flickr"));
		pictures.add(new Picture("pic_obihat_4", "první umělá družice Země", "orbiter", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Builds group one: ten NamedItems, each pairing a word with the four-picture list from its
	 * builder, shuffled before return. Every group method has this same shape, so adding a word
	 * means writing a builder and one add here.
	 */
	public static LinkedList<NamedItems> buildGroup1()
	{
		// A LinkedList is used here, but Collections.shuffle accepts any List. For a
		// non-random-access list of ten entries it copies the elements to an array, shuffles them
		// and writes them back.
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("kapsa", buildPocketPictures()));
		items.add(new NamedItems("park", buildParkPictures()));
		items.add(new NamedItems("kotel", buildBoilerPictures()));
		items.add(new NamedItems("kopat", buildKickPictures()));
		items.add(new NamedItems("energie", buildEnergyPictures()));
		items.add(new NamedItems("východ", buildExitPictures()));
		items.add(new NamedItems("Itálie", buildItalyPictures()));
		items.add(new NamedItems("koleje", buildRailPictures()));
		items.add(new NamedItems("vazba", buildBondPictures()));
		items.add(new NamedItems("vinný", buildWinePictures()));
		// The shuffle runs after all ten adds, so the add order never reaches callers. For
		// example, "kapsa", added first, is equally likely to end at any of the ten positions.
		// Collections.shuffle uses its own default source of randomness, so the order cannot be
		// seeded from here.
		Collections.shuffle(items);
		// The shuffled list is returned directly; a second call produces a new list with an
		// independent order.
		return items;
	}
	
	/**
	 * Supplies the four entries under "černá" in buildGroup9. The first and fourth entries carry
	 * the optional strings.
	 */
	private static List<Picture> buildBlackPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_cerna_1", "Černá zmije", "Humor Blog", "Flickr"));
		pictures.add(new Picture("pic_cerna_2", "černá kronika", null, null));
		pictures.add(new Picture("pic_cerna_3", "černá vdova", null, null));
		pictures.add(new Picture("pic_cerna_4", "Černá Hora", "Adriatic", "Wikimedia Commons"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "barvy" in buildGroup3. Three of its entries set the
	 * optional strings.
	 */
	private static List<Picture> buildColorPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_barvy_1", "piky, káry, kříže, srdce", "Jordan Pike", "Flickr"));
		pictures.add(new Picture("pic_barvy_2", "duha", "Leo Rainer", "Flickr"));
		pictures.add(new Picture("pic_barvy_3", "vodové barvy", "Emily Stone", "Flickr"));
		pictures.add(new Picture("pic_barvy_4", "model RGB", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "Benátky" in buildGroup10.
	 */
	private static List<Picture> buildVenicePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_benatky_1", "Kupec benátský", null, null));
		pictures.add(new Picture("pic_benatky_2", "filmový festival", "Philip Moore", "Flickr"));
		pictures.add(new Picture("pic_benatky_3", "gondola", "eGuide Travel", "Flickr"));
		pictures.add(new Picture("pic_benatky_4", "Benátky nad Jizerou", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "kostky" in buildGroup4. Three of its entries set the
	 * optional strings.
	 */
	private static List<Picture> buildDicePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_kostky_1", "kostkový cukr", null, null));
		pictures.add(new Picture("pic_kostky_2", "hrací kostky", "MediaPhoto.Org", "Wikimedia Commons"));
		pictures.add(new Picture("pic_kostky_3", "dlažební kostky", "pavingstone", "Flickr"));
		pictures.add(new Picture("pic_kostky_4", "kostky jsou vrženy", "271kilos", "deviantART"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "olej" in buildGroup8. Three of its entries set the optional
	 * strings.
	 */
	private static List<Picture> buildOilPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_olej_1", "motor", null, null));
		pictures.add(new Picture("pic_olej_2", "hranolky", "Edward Price", "Flickr"));
		pictures.add(new Picture("pic_olej_3", "olivy", "olivetree", "Flickr"));
		pictures.add(new Picture("pic_olej_4", "olejomalba", "Henry T Cooper Sr", "Flickr"));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "basa" in buildGroup2.
	 */
	private static List<Picture> buildBassPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_basa_1", "baskytara", "Isaac Doyle", "Flickr"));
		pictures.add(new Picture("pic_basa_2", "vězení", "Connor Blake", "Flickr"));
		pictures.add(new Picture("pic_basa_3", "kontrabas", null, null));
		pictures.add(new Picture("pic_basa_4", "basa piv", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "pól" in buildGroup7. The stem pic_pol drops the accent.
	 */
	private static List<Picture> buildPolePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_pol_1", "severní póly Země", null, null));
		pictures.add(new Picture("pic_pol_2", "Saturnův severní pól", "NASA Goddard Space Flight Center", "Flickr"));
		pictures.add(new Picture("pic_pol_3", "polární záře", null, null));
		pictures.add(new Picture("pic_pol_4", "póly magnetu", null, null));
		
		return pictures;
	}
	
	
	/**
	 * Builds group two with the same add-then-shuffle steps as group one. The words "modrý" here
	 * and "modrá" in group five come from separate builders.
	 */
	public static LinkedList<NamedItems> buildGroup2()
	{
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("hrát", buildPlayPictures()));
		items.add(new NamedItems("svaz", buildUnionPictures()));
		items.add(new NamedItems("koník", buildPonyPictures()));
		items.add(new NamedItems("basa", buildBassPictures()));
		items.add(new NamedItems("hromada", buildHeapPictures()));
		items.add(new NamedItems("modrý", buildBluePictures()));
		items.add(new NamedItems("prostor", buildSpacePictures()));
		items.add(new NamedItems("litr", buildLiterPictures()));
		items.add(new NamedItems("koš", buildBasketPictures()));
		items.add(new NamedItems("jádro", buildCorePictures()));
		// As in every group, randomizing happens after the final add, so the position of "jádro"
		// as the last add carries no meaning.
		Collections.shuffle(items);
		return items;
	}
	
	/**
	 * Builds group three: ten words, each with a four-picture list, shuffled before return.
	 */
	public static LinkedList<NamedItems> buildGroup3()
	{
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("barvy", buildColorPictures()));
		items.add(new NamedItems("nekonečný", buildInfinitePictures()));
		items.add(new NamedItems("klika", buildHandlePictures()));
		items.add(new NamedItems("hřeben", buildRidgePictures()));
		items.add(new NamedItems("první", buildFirstPictures()));
		items.add(new NamedItems("hnízdo", buildNestPictures()));
		items.add(new NamedItems("trpaslík", buildDwarfPictures()));
		items.add(new NamedItems("kříž", buildCrossPictures()));
		items.add(new NamedItems("kód", buildCodePictures()));
		items.add(new NamedItems("svoboda", buildFreedomPictures()));
		Collections.shuffle(items);
		return items;
	}
	
	/**
	 * Builds group four: ten words, each with a four-picture list, shuffled before return.
	 */
	public static LinkedList<NamedItems> buildGroup4()
	{
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("ocas", buildTailPictures()));
		items.add(new NamedItems("tah", buildPullPictures()));
		items.add(new NamedItems("kufr", buildSuitcasePictures()));
		items.add(new NamedItems("pivo", buildBeerPictures()));
		items.add(new NamedItems("rudý", buildRedPictures()));
		items.add(new NamedItems("pravý", buildRightPictures()));
		items.add(new NamedItems("adresa", buildAddressPictures()));
		items.add(new NamedItems("ráno", buildMorningPictures()));
		items.add(new NamedItems("slepá", buildBlindPictures()));
		items.add(new NamedItems("kostky", buildDicePictures()));
		Collections.shuffle(items);
		return items;
	}
	
	/**
	 * Builds group five, which holds both "blesk" and "skupenství". The latter's list contains a
	 * phrase mentioning blesk, but the two NamedItems stay independent.
	 */
	public static LinkedList<NamedItems> buildGroup5()
	{
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("anděl", buildAngelPictures()));
		items.add(new NamedItems("nejvyšší", buildHighestPictures()));
		items.add(new NamedItems("loď", buildShipPictures()));
		items.add(new NamedItems("hlasitý", buildLoudPictures()));
		items.add(new NamedItems("stát", buildStatePictures()));
		items.add(new NamedItems("ostrý", buildSharpPictures()));
		items.add(new NamedItems("chod", buildWalkPictures()));
		items.add(new NamedItems("modrá", buildBlueFemininePictures()));
		items.add(new NamedItems("skupenství", buildMatterStatePictures()));
		items.add(new NamedItems("blesk", buildLightningPictures()));
		Collections.shuffle(items);
		return items;
	}
	
	/**
	 * Builds group six: ten words, each with a four-picture list, shuffled before return.
	 */
	public static LinkedList<NamedItems> buildGroup6()
	{
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("zub", buildToothPictures()));
		items.add(new NamedItems("list", buildListPictures()));
		items.add(new NamedItems("karta", buildCardPictures()));
		items.add(new NamedItems("pila", buildSawPictures()));
		items.add(new NamedItems("tisk", buildPrintPictures()));
		items.add(new NamedItems("Orion", buildOrionPictures()));
		items.add(new NamedItems("koruna", buildCrownPictures()));
		items.add(new NamedItems("libra", buildPoundPictures()));
		items.add(new NamedItems("linka", buildCablePictures()));
		items.add(new NamedItems("nový", buildNewPictures()));
		Collections.shuffle(items);
		return items;
	}
	
	/**
	 * Builds group seven, the group that holds "utržená", whose builder appears further down
	 * alongside other late builders.
	 */
	public static LinkedList<NamedItems> buildGroup7()
	{
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("soubor", buildFilePictures()));
		items.add(new NamedItems("zámek", buildLockPictures()));
		items.add(new NamedItems("křivý", buildCrookedPictures()));
		items.add(new NamedItems("houba", buildMushroomPictures()));
		items.add(new NamedItems("mocný", buildPowerfulPictures()));
		items.add(new NamedItems("hod", buildThrowPictures()));
		items.add(new NamedItems("jeřáb", buildCranePictures()));
		items.add(new NamedItems("utržená", buildTornPictures()));
		items.add(new NamedItems("koleno", buildKneePictures()));
		items.add(new NamedItems("pól", buildPolePictures()));
		Collections.shuffle(items);
		return items;
	}
	
	/**
	 * Builds group eight: ten words, each with a four-picture list, shuffled before return.
	 */
	public static LinkedList<NamedItems> buildGroup8()
	{
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("lopatka", buildShoulderPictures()));
		items.add(new NamedItems("půda", buildSoilPictures()));
		items.add(new NamedItems("olej", buildOilPictures()));
		items.add(new NamedItems("síť", buildNetPictures()));
		items.add(new NamedItems("matka", buildMotherPictures()));
		items.add(new NamedItems("vlna", buildWavePictures()));
		items.add(new NamedItems("suchý", buildDryPictures()));
		items.add(new NamedItems("ucho", buildEarPictures()));
		items.add(new NamedItems("syrový", buildRawPictures()));
		items.add(new NamedItems("těžký", buildHeavyPictures()));
		Collections.shuffle(items);
		return items;
	}
	
	/**
	 * Builds group nine: ten words, each with a four-picture list, shuffled before return.
	 */
	public static LinkedList<NamedItems> buildGroup9()
	{
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("ledový", buildIcyPictures()));
		items.add(new NamedItems("růže", buildRosePictures()));
		items.add(new NamedItems("široký", buildWidePictures()));
		items.add(new NamedItems("hvězda", buildStarPictures()));
		items.add(new NamedItems("most", buildBridgePictures()));
		items.add(new NamedItems("David", buildDavidPictures()));
		items.add(new NamedItems("černá", buildBlackPictures()));
		items.add(new NamedItems("živel", buildElementPictures()));
		items.add(new NamedItems("mokrý", buildWetPictures()));
		items.add(new NamedItems("sedm", buildSevenPictures()));
		Collections.shuffle(items);
		return items;
	}
	
	/**
	 * Builds group ten, the last one added by buildAllGroups, so it lands at index 9 of that
	 * result.
	 */
	public static LinkedList<NamedItems> buildGroup10()
	{
		LinkedList<NamedItems> items = new LinkedList<NamedItems>();
		items.add(new NamedItems("granát", buildGarnetPictures()));
		items.add(new NamedItems("obrana", buildDefensePictures()));
		items.add(new NamedItems("sedlo", buildSaddlePictures()));
		items.add(new NamedItems("Benátky", buildVenicePictures()));
		items.add(new NamedItems("prát", buildWashPictures()));
		items.add(new NamedItems("ticho", buildSilencePictures()));
		items.add(new NamedItems("třetí", buildThirdPictures()));
		items.add(new NamedItems("obíhat", buildOrbitPictures()));
		items.add(new NamedItems("tvrdá", buildHardPictures()));
		items.add(new NamedItems("severní", buildNorthernPictures()));
		Collections.shuffle(items);
		return items;
	}
	
	/**
	 * Supplies the four entries under "stát" in buildGroup5. It is defined after the group
	 * methods, which Java allows for static methods in any order.
	 */
	private static List<Picture> buildStatePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_stat_1", "zastavení vozidla", null, null));
		pictures.add(new Picture("pic_stat_2", "stát hodně peněz", null, null));
		pictures.add(new Picture("pic_stat_3", "Český stát", null, null));
		pictures.add(new Picture("pic_stat_4", "stát při práci", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "litr" in buildGroup2.
	 */
	private static List<Picture> buildLiterPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_litr_1", "cena benzínu za litr", null, null));
		pictures.add(new Picture("pic_litr_2", "decimetr krychlový", null, null));
		pictures.add(new Picture("pic_litr_3", "tuplák piva", "Gordon Hayes", "Flickr"));
		pictures.add(new Picture("pic_litr_4", "tisíc Kč", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "tvrdá" in buildGroup10.
	 */
	private static List<Picture> buildHardPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_tvrda_1", "tvrdohlavý", null, null));
		pictures.add(new Picture("pic_tvrda_2", "tvrdá voda", null, null));
		pictures.add(new Picture("pic_tvrda_3", "tvrdá práce", null, null));
		pictures.add(new Picture("pic_tvrda_4", "tvrdá měna", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "kotel" in buildGroup1. No entry sets the optional strings.
	 */
	private static List<Picture> buildBoilerPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_kotel_1", "kotel (koncert)", null, null));
		pictures.add(new Picture("pic_kotel_2", "pořad s M. Jílkovou", null, null));
		pictures.add(new Picture("pic_kotel_3", "parní kotel", null, null));
		pictures.add(new Picture("pic_kotel_4", "kotel čarodějnice", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "utržená" in buildGroup7. Only the first entry carries the
	 * optional strings.
	 */
	private static List<Picture> buildTornPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_utrzena_1", "utržená květina", "Omar Rahman", "Flickr"));
		pictures.add(new Picture("pic_utrzena_2", "utržená rána", null, null));
		pictures.add(new Picture("pic_utrzena_3", "utržená ze řetězu", null, null));
		pictures.add(new Picture("pic_utrzena_4", "utržené peníze", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "tah" in buildGroup4.
	 */
	private static List<Picture> buildPullPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_tah_1", "tah v loterii", null, null));
		pictures.add(new Picture("pic_tah_2", "tah motoru", null, null));
		pictures.add(new Picture("pic_tah_3", "ptačí tah", null, null));
		pictures.add(new Picture("pic_tah_4", "šachový tah", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "zub" in buildGroup6.
	 */
	private static List<Picture> buildToothPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_zub_1", "ozubená kola", "Callum", "Flickr"));
		pictures.add(new Picture("pic_zub_2", "zatnout zuby", null, null));
		pictures.add(new Picture("pic_zub_3", "skalní zub", null, null));
		pictures.add(new Picture("pic_zub_4", "zub času", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "vinný" in buildGroup1.
	 */
	private static List<Picture> buildWinePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_vinny_1", "shledán vinným", null, null));
		pictures.add(new Picture("pic_vinny_2", "vinný střik", null, null));
		pictures.add(new Picture("pic_vinny_3", "vinný sklep", null, null));
		pictures.add(new Picture("pic_vinny_4", "vinný ocet", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "obrana" in buildGroup10.
	 */
	private static List<Picture> buildDefensePictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_obrana_1", "sebeobrana", null, null));
		pictures.add(new Picture("pic_obrana_2", "protiletecká obrana", null, null));
		pictures.add(new Picture("pic_obrana_3", "civilní obrana", null, null));
		pictures.add(new Picture("pic_obrana_4", "obrana na síti", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "třetí" in buildGroup10. The stem pic_treti drops both
	 * diacritics.
	 */
	private static List<Picture> buildThirdPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_treti_1", "třetí rozměr", null, null));
		pictures.add(new Picture("pic_treti_2", "Třetí říše", null, null));
		pictures.add(new Picture("pic_treti_3", "Třetí svět", null, null));
		pictures.add(new Picture("pic_treti_4", "Univerzita třetího věku", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "první" in buildGroup3.
	 */
	private static List<Picture> buildFirstPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_prvni_1", "první dáma USA", null, null));
		pictures.add(new Picture("pic_prvni_2", "láska na první pohled", null, null));
		pictures.add(new Picture("pic_prvni_3", "První světová válka", null, null));
		pictures.add(new Picture("pic_prvni_4", "první pomoc", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "koš" in buildGroup2. The stem pic_kos is the ASCII form of
	 * the key.
	 */
	private static List<Picture> buildBasketPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_kos_1", "hrudní koš", null, null));
		pictures.add(new Picture("pic_kos_2", "dát košem", null, null));
		pictures.add(new Picture("pic_kos_3", "dát koš", "Yannis Petrakis", "Wikimedia Commons"));
		pictures.add(new Picture("pic_kos_4", "strážní koš", null, null));
		
		return pictures;
	}

	/**
	 * Supplies the four entries under "prát" in buildGroup10.
	 */
	private static List<Picture> buildWashPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_prat_1", "prát špinavé prádlo veřejně", null, null));
		pictures.add(new Picture("pic_prat_2", "prát špinavé peníze", null, null));
		pictures.add(new Picture("pic_prat_3", "prát se", null, null));
		pictures.add(new Picture("pic_prat_4", "prát prádlo", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "chod" in buildGroup5.
	 */
	private static List<Picture> buildWalkPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_chod_1", "Chodové", null, null));
		// As in the "východ" list, only the third argument is set and the fourth is null here.
		pictures.add(new Picture("pic_chod_2", "jídlo o 5 chodech", "justDINER", null));
		pictures.add(new Picture("pic_chod_3", "zpětný chod", null, null));
		pictures.add(new Picture("pic_chod_4", "vojenský pochod", null, null));
		
		return pictures;
	}
	
	/**
	 * Supplies the four entries under "ostrý" in buildGroup5, the last builder in the class. Only
	 * the third entry sets the optional strings.
	 */
	private static List<Picture> buildSharpPictures()
	{
		List<Picture> pictures = new ArrayList<Picture>(4);
		pictures.add(new Picture("pic_ostry_1", "ostrý úhel", null, null));
		pictures.add(new Picture("pic_ostry_2", "ostré sklo", null, null));
		pictures.add(new Picture("pic_ostry_3", "neostrý obraz", "Megan Lowe", "Flickr"));
		pictures.add(new Picture("pic_ostry_4", "ostrá chuť", null, null));
		
		return pictures;
	}

}
