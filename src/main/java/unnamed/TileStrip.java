/*
 * A scrolling form of seven text fields, each paired with a title from one string table and
 * starting text from another. The constructor lays the cells out 50 units apart. updateSprites
 * moves selectedIndex with two keys or a pointer hit, then moves focus and the scroller to match.
 * setSpeed passes its value only to focused cells, and moveSprites draws the panel, titles and
 * cells through the scroller's offset. A type 1 message sends all seven cell texts through the
 * Controller, and the static instance field holds the most recently constructed screen.
 */
package unnamed;

public final class TileStrip extends BaseScreen2 implements Listener4
{
	private int	drawWidth;
	private int	baseY;
	private int	selectedIndex;


	private	String[]	labels;

	private	String[]	titles;

	/**
	 * Filled once by the static block; entries 7, 8 and 11 hold 0, 1 and -1, so comparisons and
	 * flag conversions below read through them.
	 */
	private static int[]	constants76;

	public static	TileStrip	instance;

	private TextField3[]	cells;

	private int	areaTop;

	public FlingScroller3	controller;

	private int	originX;

	private int	areaWidth;

	private int	cellSpan;

	static
	{
		initConstants68();
	}

	@Override
	public	final void	release()
	{
		super.release();

		(ActiveList.hudVisible)	+=	(constants76[8]);

		// The counter grows by 1 per release and wraps to 100 once it passes three times
		// screenWidth2 plus 100; with screenWidth2 at 240 it wraps after 820.
		if	((isGreater(ActiveList.hudVisible,GameState4.screenWidth2*constants76[10]+constants76[3]))){
			ActiveList.hudVisible	=constants76[3];
		}

		int index	=constants76[7];

		while	((isLess(index,cells.length))){

			cells[index].tick();

			++ index;


		}

		new	ServerListState();

		ServerListState	serverList=controller.advance();

		// Whenever the scroller's state is enabled or selected, its size, cast to byte, becomes
		// the selection.
		if	(((!isZero58(serverList.enabled	?constants76[8]:constants76[7])||isNonZero42(serverList.selected	?constants76[8]:constants76[7])))){
			selectedIndex	=(byte) serverList.size;
		}

		controller.step();

		// A selection of -1 clears focus from every cell.
		if	(isEqual(selectedIndex,constants76[11])){

			int index_0=constants76[7];

			while	((isLess(index_0,cells.length))){

				cells[index_0].focused=(constants76[7]!=constants76[7]);

				++	index_0;
				
				
			}
		}
	}

	public	TileStrip()
	{
		// Both string tables are indexed by cell index, so each needs at least seven entries.
		cells=new	TextField3[constants76[0]];
	
		titles	=Tables.stringTables[constants76[1]];

		labels	=Tables.stringTables[constants76[2]];

		controller	=new	FlingScroller3();

		instance	=this;

		areaTop	=GameState4.frameLimit-(constants76[3]);


		originX	=Tables.ids[constants76[1]];

		areaWidth	=Tables.ids[constants76[4]];

		drawWidth	=GameState4.screenHeight-(constants76[5]);

		cellSpan	=(areaWidth-(constants76[5]));

		// Each cell's originX is frameLimit less half of cellSpan, which is areaWidth less 40.
		baseY	=GameState4.frameLimit-(cellSpan/constants76[6]);

		int index	=constants76[7];

		while	((isLess(index,cells.length))){

			cells[index]=new	TextField3();

			cells[index].label	=(titles[index]);

			cells[index].originX	=(baseY);

			((TextField3)(cells[index])).originY	=(index+constants76[8])*(constants76[9]);

			((TextField3)(cells[index])).width	=(cellSpan);
			
			cells[index].labelY	=(BaseScreen2.textArray016+(constants76[6]));

			cells[index].focused	=(constants76[7]!=0);

			cells[index].setLayoutWidth(constants76[10]);

			cells[index].setText(labels[index]);

			// Only the first cell starts focused.
			if	(isZero58(index)){

				((TextField3)(cells[index])).focused	=(constants76[8]!=0);

			}

			++	index;
			
			
		}

		// The down sprite reports back to this screen through onMessage.
		super.downSprite	=new	TextLabel((Strings2.textSlot089),this,constants76[8],null);


	}







	@Override
	public	final	void	updateSprites(){

		if	((isNonZero42(GameState4.keyDownState[constants76[6]]	?constants76[8]:constants76[7])))
		{

			-- selectedIndex;

			// selectedIndex runs from 0 to titles.length inclusive: stepping below 0 wraps to
			// titles.length, and stepping past titles.length wraps to 0; with 7 titles, 0 goes to
			// 7 on a down press.
			if	(isNegative(selectedIndex)){

				selectedIndex	=titles.length;

			}

			controller.advanceTo(selectedIndex*controller.duration);
			
			
		}else	if	((isNonZero42(GameState4.keyDownState[constants76[12]]	?constants76[8]:constants76[7])))
		{

			++ selectedIndex;

			if	(isGreater(selectedIndex,titles.length)){

				selectedIndex	=constants76[7];

			}

			controller.advanceTo(selectedIndex*controller.duration);
			
			
		}
		if	(((!isZero58(GameState4.keyDownState[constants76[6]]	?constants76[8]:constants76[7])||isNonZero42(GameState4.keyDownState[constants76[12]]	?constants76[8]:constants76[7])))){

			GameState4.resetFlags();

			int index=constants76[7];

			while	((isLess(index,cells.length))){

				cells[index].focused	=(constants76[7]!=0);

				++ index;

				
			}
			// A selection at or above cells.length, such as the extra slot at titles.length,
			// leaves no cell focused.
			if	(isLess(selectedIndex,cells.length))
			{
				cells[selectedIndex].focused	=(constants76[8]!=0);
			}
			controller.advanceTo(selectedIndex*controller.duration);
			

		}

		if	(((isNonZero42(GameState4.isAreaClear(areaTop,originX, areaWidth, drawWidth)	?constants76[8]:constants76[7])&&isNonZero42(GameState4.disabled	?constants76[8]:constants76[7])))){
			

			int index_1=constants76[7];

			while	((isLess(index_1,cells.length))){

				// Later matching cells overwrite earlier ones, so the last cell whose area check
				// passes becomes the selection.
				if	((isNonZero42(GameState4.isAreaClear(cells[index_1].originX, cells[index_1].originY,((TextField3)(cells[index_1])).width, cells[index_1].labelY)	?constants76[8]:constants76[7]))){

					selectedIndex	=(index_1);

				}

				++ index_1;

				
			}
		}
		super.updateSprites();

		// Flags are reset after the base update as well as after key handling.
		GameState4.resetFlags();

	
	}
	private static	boolean	isNegative(int value)
	{
		return	value<0;
	}
	private static	boolean	isEqual(int arg1,int arg2)
	{
		return	arg1==arg2;
	}

	@Override
	public	final	void	onMessage(int type,Object data)
	{
		switch	(type	){
		// Sends the texts of cells 0 to 6 in order, then clears soundEnabled and ticks the object
		// returned by startTime.
		case	1:
 
			Controller.getInstance().sendSevenStrings(cells[constants76[7]].getText(), 

			cells[constants76[8]].getText(),cells[constants76[6]].getText(), cells[constants76[10]].getText(),

			cells[constants76[16]].getText(), cells[constants76[17]].getText(),cells[constants76[18]].getText());

			GameState4.soundEnabled	=	(constants76[7]!=0);

			ActiveList.startTime().tick();

			break	;
		default:
			break	;
		}
	}

	private static	boolean	isLess(int arg0,int arg1)
	{
		return	arg0<arg1;

	}
	private static	boolean	isGreater(int arg0,int arg1)
	{
		return	arg0>arg1;

	}
	private static	boolean	isZero58(int t0)
	{
		return	t0==0;
	}
	private static boolean isNotEqual(int arg1,int arg2) 
	{
		return arg1!=arg2;
	}
	private static	boolean	isNonZero42(int t2)
	{
		return	t2!=0;
	}

	@Override
	public	final	void	setSpeed(int sp){
		super.setSpeed(sp);

		int index=constants76[7];

		while	((isLess(index,cells.length))){


			// Only focused cells receive the value; after a key move, at most one cell is focused.
			if(isNonZero42(cells[index].focused	?constants76[8]:constants76[7]))
			{
				cells[index].handleKey(sp);
			}

			++ index;


		}
	}

	@Override
	public	final	void	moveSprites(Canvas5 canvas){

		canvas.setColor(constants76[7]);

		canvas.drawRect(constants76[7], constants76[7],GameState4.screenWidth2, GameState4.screenHeight);
		
		GameState4.render(canvas);

		Painter2.drawPanel(areaTop, originX, areaWidth, drawWidth,canvas);

		FontRenderer.largeFont.drawString(canvas, Strings2.textSlot089, GameState4.frameLimit,originX+(constants76[13]), constants76[6]);

		// The scroller is sized for titles.length rows of 50, in a region starting 25 past originX
		// and shortened by 25.
		controller.configure(titles.length, constants76[9],areaTop, originX+constants76[14],areaWidth,drawWidth - (constants76[14]), constants76[8]!=0, constants76[7]);

		controller.applyOffset(canvas,areaTop, originX+(constants76[14]), areaWidth,drawWidth- (constants76[14]));


		int index	=constants76[7];

		while	((isLess(index,titles.length))){

			// Every title but the last uses selectedFont. Each title is drawn 13 above its cell's
			// originY, so title 0 lands at 37.
			if (isNotEqual(index,titles.length-(constants76[8])))
			{
				FontRenderer.selectedFont.drawString(canvas, titles[index],GameState4.frameLimit,(index+constants76[8])*constants76[9]-(constants76[15]),constants76[6]);
				
			}
			else
			{
				FontRenderer.normalFont.drawString(canvas, titles[index],GameState4.frameLimit,(index+constants76[8])*constants76[9]-(constants76[15]),constants76[6]);
			}
			

			++index;

			
		}



		int	index_1=constants76[7];

		while	((isLess(index_1,cells.length))){


			cells[index_1].drawText(canvas);

			++index_1;

			
		}

		super.moveSprites(canvas);

		
	}

	@Override
	public	final	void	activate()
	{

		super.activate();

		// Each activation returns the scroller to its reset state.
		controller.reset();
	}


	// Fills the table of numeric constants used throughout this screen.
	private static	void	initConstants68(){

		constants76	=new	int[19];

		constants76[0]	=7;

		constants76[1]	=18;

		constants76[2]	=19;

		constants76[3]	=100;
		
		constants76[4]	=62;

		constants76[5]	=40;

		constants76[6]	=2;

		constants76[7]	=0;

		constants76[8]	=1;

		constants76[9]	=50;

		constants76[10]	=3;

		constants76[11]	=(~0x00000000);
		
		constants76[12]	=8;
		
		constants76[13]	=10;

		constants76[14]		=25;

		constants76[15]	=13;

		constants76[16]	=4;

		constants76[17]	=5;

		constants76[18]	=6;
		
	}






}
